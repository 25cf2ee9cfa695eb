/*
 * Rechecks a set of runtime permissions each time the observed lifecycle resumes and publishes the
 * result into a Compose state, so a screen picks up permission changes made while it was not in
 * the foreground. The state becomes true only when every listed permission is granted, and false
 * as soon as one is not. All six branches run the identical check, so mode only distinguishes
 * instances. Events other than ON_RESUME leave the state untouched.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PermissionResumeObserver implements LifecycleEventObserver {

   public final int mode;

   public final String[] permissions;

   public final Context context;

   public final MutableState grantedState;

   public PermissionResumeObserver(String[] permissions, Context context, MutableState grantedState, int mode) {
      this.mode = mode;
      this.permissions = permissions;
      this.context = context;
      this.grantedState = grantedState;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      MutableState grantedState = this.grantedState;
      Context context = this.context;
      // granted starts false and turns true only when the loop runs past the last permission, so
      // any early break publishes false.
      boolean granted = false;
      String[] permissions = this.permissions;

      switch (this.mode) {
         case 0: {
            int defaultState = AddShopActivity.$stable;
            // Only ON_RESUME triggers the scan; ON_START, ON_PAUSE and every other event return
            // without writing the state.
            if (event == Lifecycle.Event.ON_RESUME) {
               int length = permissions.length;
               int index = 0;

               while (true) {
                  // An empty permission array reaches this at once and counts as granted: length 0
                  // gives index 0 >= 0, so true is published.
                  if (index >= length) {
                     granted = true;
                     break;
                  }

                  // checkSelfPermission returns 0, PERMISSION_GRANTED, for a held permission. Any
                  // other result, such as -1 for denied, stops the scan at the first missing one.
                  // With three permissions where the second is denied, the loop exits at index 1
                  // and false is published.
                  if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                     break;
                  }

                  ++index;
               }

               // The result is written on every resume, even when it matches the previous value.
               grantedState.setValue(granted);
               return;
            }

            return;
         }
         case 1: {
            int defaultState = FeedbackActivity.$stable;
            if (event == Lifecycle.Event.ON_RESUME) {
               int length = permissions.length;
               int index = 0;

               while (true) {
                  if (index >= length) {
                     granted = true;
                     break;
                  }

                  if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                     break;
                  }

                  ++index;
               }

               grantedState.setValue(granted);
               return;
            }

            return;
         }
         case 2: {
            int defaultState = WXInfoActivity.$stable;
            if (event == Lifecycle.Event.ON_RESUME) {
               int length = permissions.length;
               int index = 0;

               while (true) {
                  if (index >= length) {
                     granted = true;
                     break;
                  }

                  if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                     break;
                  }

                  ++index;
               }

               grantedState.setValue(granted);
               return;
            }

            return;
         }
         // Cases 3, 4 and any other mode repeat exactly the same scan and write as cases 0 to 2.
         case 3:
            if (event == Lifecycle.Event.ON_RESUME) {
               int length = permissions.length;
               int index = 0;

               while (true) {
                  if (index >= length) {
                     granted = true;
                     break;
                  }

                  if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                     break;
                  }

                  ++index;
               }

               grantedState.setValue(granted);
               return;
            }

            return;
         case 4:
            if (event == Lifecycle.Event.ON_RESUME) {
               int length = permissions.length;
               int index = 0;

               while (true) {
                  if (index >= length) {
                     granted = true;
                     break;
                  }

                  if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                     break;
                  }

                  ++index;
               }

               grantedState.setValue(granted);
               return;
            }

            return;
         default:
            if (event == Lifecycle.Event.ON_RESUME) {
               int length = permissions.length;
               int index = 0;

               while (true) {
                  if (index >= length) {
                     granted = true;
                     break;
                  }

                  if (androidx.core.content.ContextCompat.checkSelfPermission(context, permissions[index]) != 0) {
                     break;
                  }

                  ++index;
               }

               grantedState.setValue(granted);
               return;
            }

            return;
      }
   }
}
