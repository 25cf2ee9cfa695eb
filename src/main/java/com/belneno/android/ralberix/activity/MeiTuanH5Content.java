/*
 * Supplies two composable bodies for the H5 screen, chosen by mode. Mode 0 draws the title passed
 * in the activity's intent extras. Any other mode passes a mode-0 instance of this class and an
 * ActivityComposeContent body, each with its own integer key, to a layout call.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textkit.ComposeTextKit;

public final class MeiTuanH5Content implements Function2 {

  public final int mode;

  public final MeiTuanH5Activity activity;

  public MeiTuanH5Content(MeiTuanH5Activity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.mode) {
      case 0: {
        Composer composer = (Composer) composerArg;
        // When the low two bits of the changed flags equal 2, none of this lambda's inputs
        // changed. If the composer is also skipping, the group is skipped and the previous output
        // is kept.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // ====== 标题 ======
          String title = this.activity.getIntent().getStringExtra("title");
          // A missing title extra draws nothing rather than an empty title.
          if (title != null) {
            ComposeTextKit.drawTitledText(title, null, 0, false, null, null, 0L, 0L, null, composer, 0, 1022);
          }
        }

        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // ====== 主界面 ======
          MeiTuanH5Activity activity = this.activity;
          // The title slot reuses this class in mode 0, while the body is an
          // ActivityComposeContent in mode 5. The two modes of this class therefore act as parent
          // and child.
          androidx.compose.material3.t1_2.a(
              androidx.compose.foundation.layout.O0_2.c(androidx.compose.ui.Modifier.Companion, 1.0F),
              androidx.compose.runtime.internal.g.e(-876689213, new MeiTuanH5Content(activity, 0), composer),
              null, null, null, 0, 0L, 0L, null,
              androidx.compose.runtime.internal.g.e(79179608, new ActivityComposeContent(activity, 5), composer),
              composer, 805306422, 508);
        }

        return Unit.INSTANCE;
      }
    }
  }
}
