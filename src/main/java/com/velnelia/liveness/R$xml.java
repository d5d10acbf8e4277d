/*
 * Holds the single XML resource ID, type byte 0x12, entry one.
 */
package com.velnelia.liveness;

public final class R$xml {
   public static final int oliveapp_camera_camera_preferences = 2131886081;

   private R$xml() {
   }
}
