/*
 * Finds grapheme-cluster boundaries using a java.text character BreakIterator built once over the
 * text's string form.
 */
package text.segment;

import androidx.compose.ui.text.android.selection.GraphemeClusterSegmentFinder;

import java.text.BreakIterator;

public final class CharacterBreakIterator
	extends GraphemeClusterSegmentFinder
{
	public final BreakIterator iterator;

	public CharacterBreakIterator(final CharSequence t) {
		super();
		final var it = BreakIterator.getCharacterInstance();
		it.setText(t.toString());
		iterator = it;
	}

    @Override
	public final int previous(final int i) {
		// No boundary before, or after, the offset yields BreakIterator.DONE, -1.
		return iterator.preceding(i);
	}

    @Override
	public final int next(final int i) {
		return iterator.following(i);
	}
}
