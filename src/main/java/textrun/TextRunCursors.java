/*
 * Finds valid cursor positions around an offset using the whole text as context, laid out left to
 * right.
 */
package textrun;

import android.graphics.Paint;
import android.text.TextPaint;

/**
 * Paint.getTextRunCursor (API 29) over the whole text, as the grapheme-cluster finder of the text
 * layout calls it: the cursor position before or after offset.
 */
public final class TextRunCursors {
    private TextRunCursors() {
    }

    public static int previousCursor(TextPaint paint, CharSequence text, int length, int offset) {
        // Returns the nearest valid position before offset, so an offset inside a surrogate pair
        // or a combining sequence moves back to that sequence's start; nextCursor moves forward
        // instead.
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_BEFORE);
    }

    public static int nextCursor(TextPaint paint, CharSequence text, int length, int offset) {
        return paint.getTextRunCursor(text, 0, length, false, offset, Paint.CURSOR_AFTER);
    }
}
