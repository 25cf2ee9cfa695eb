/*
 * Finds cursor positions as the given paint shapes the text, each query asking TextRunCursors with
 * the current whole-text length as the context end.
 */
package text.segment;

import android.text.TextPaint;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

import textrun.TextRunCursors;

public final class PaintedTextBreakIterator
	extends GraphemeClusterSegmentFinder
{
	public final CharSequence text;
	public final TextPaint paint;

	public PaintedTextBreakIterator(final CharSequence cs, final TextPaint p) {
		super();
		text = cs;
		paint = p;
	}

    @Override
	public final int previous(final int i) {
		// Length is read on every call, so a mutable text that grows or shrinks is measured
		// afresh.
		final var c = this.text;
		final var l = c.length();
		return TextRunCursors.previousCursor(paint, c, l, i);
	}

    @Override
	public final int next(final int i) {
		final var c = this.text;
		final var l = c.length();
		return TextRunCursors.nextCursor(paint, c, l, i);
	}
}
