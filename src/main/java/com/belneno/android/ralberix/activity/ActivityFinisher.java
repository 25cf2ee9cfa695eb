/*
 * Wraps an Activity as a no-argument Kotlin function so that a UI callback can close that screen:
 * invoking it finishes the activity, if one was supplied, and returns Unit.
 */
package com.belneno.android.ralberix.activity;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinisher implements Function0 {

    public final int mode;

    public final Activity activity;

    public ActivityFinisher(Activity activity, int mode) {
       this.mode = mode;
       this.activity = activity;
    }

    @Override
    public final Object invoke() {
       // Every mode, including any value outside 0 and 1, takes the same path, so mode only tells
       // instances apart. A null activity makes the call do nothing.
       switch (this.mode) {
          case 0: {
             Activity activity = this.activity;
             if (activity != null) {
                activity.finish();
             }

             return Unit.INSTANCE;
          }
          case 1: {
             Activity activity = this.activity;
             if (activity != null) {
                activity.finish();
             }

             return Unit.INSTANCE;
          }
          default: {
             Activity activity = this.activity;
             if (activity != null) {
                activity.finish();
             }

             return Unit.INSTANCE;
          }
       }
    }
 }
