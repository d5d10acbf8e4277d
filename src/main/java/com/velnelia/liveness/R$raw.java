/*
 * Holds raw resource IDs, type byte 0x0E, entries 0 to 4; names shared with R$string map to
 * different IDs.
 */
package com.velnelia.liveness;

public final class R$raw {
   public static final int oliveapp_face_model = 2131623936;
   public static final int oliveapp_step_hint_eyeclose = 2131623937;
   public static final int oliveapp_step_hint_headup = 2131623938;
   public static final int oliveapp_step_hint_mouthopen = 2131623939;
   public static final int oliveapp_step_hint_prestart = 2131623940;

   private R$raw() {
   }
}
