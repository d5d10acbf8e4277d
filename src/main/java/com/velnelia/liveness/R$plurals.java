/*
 * Holds the single plurals resource ID, type byte 0x0D, entry zero.
 */
package com.velnelia.liveness;

public final class R$plurals {
   public static final int oliveapp_camera_pref_camera_timer_entry = 2131558400;

   private R$plurals() {
   }
}
