package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleColors {
   // android.R.attr.state_enabled and android.R.attr.state_pressed
   public static final int[] ENABLED_PRESSED_STATES = new int[]{16842910, 16842919};
   public static final String TAG = RippleColors.class.getSimpleName();

   // Returns the given colors, or a transparent list when none are given.
   public static ColorStateList ensureColorStateList(ColorStateList colors) {
      if (colors != null) {
         // Only on API 27 and lower, a transparent default with a visible pressed color is
         // flagged, since the default color is what ripple animations finish on.
         if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colors.getDefaultColor()) == 0 && Color.alpha(colors.getColorForState(ENABLED_PRESSED_STATES, 0)) != 0) {
            Log.w(
               TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations."
            );
         }

         return colors;
      } else {
         // A missing list becomes a single fully transparent color, so callers never get null
         // back.
         return ColorStateList.valueOf(0);
      }
   }

   // True when the states hold state_enabled and one of state_focused, state_pressed or state_hovered.
   public static boolean hasEnabledInteractiveState(int[] stateSet) {
      boolean enabled = false;
      boolean interactive = false;

      // The order of states does not matter and repeats are harmless; an empty array gives false.
      for (int state : stateSet) {
         if (state == 16842910) {
            enabled = true;
         } else if (state == 16842908 || state == 16842919 || state == 16843623) {
            interactive = true;
         }
      }

      return enabled && interactive;
   }
}
