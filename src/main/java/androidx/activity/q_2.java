/*
 * Static one-line helpers around newer Android text, input and back-navigation APIs, each
 * returning what the platform gives or passing arguments straight through.
 */
package androidx.activity;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class q_2 {
    public static LineBreakConfig.Builder a() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics d(CharSequence text, TextPaint paint, TextDirectionHeuristic layout) {
        // The true is useFallbackLineSpacing and the null makes the platform allocate new metrics;
        // the result is null when the text is not boring.
        return BoringLayout.isBoring(text, paint, layout, true, null);
    }

    public static BoringLayout e(CharSequence text, TextPaint paint, int start, Layout.Alignment layout, BoringLayout.Metrics outMetrics, boolean includePad, TextUtils.TruncateAt end, int ellipsizedWidth) {
        // Despite its name, start is passed as the layout width; spacing multiplier 1 and extra 0
        // leave line height unchanged, and the trailing true is useFallbackLineSpacing.
        return new BoringLayout(text, paint, start, layout, 1.0f, 0.0f, outMetrics, includePad, end, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder h() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback k(Object onBackPressed) {
        // A ClassCastException is thrown if the argument is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) onBackPressed;
    }

    public static void q(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void u(OnBackInvokedDispatcher dispatcher, E_2 callback) {
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
