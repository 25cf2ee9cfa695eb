package text.segment;

import cluster.ClusterBoundaryFinder;

import java.text.BreakIterator;

public final class CharacterBreakIterator
	extends ClusterBoundaryFinder
{
	public final BreakIterator iterator;

	/**
	 * The text is turned into a String once here, so later edits to a mutable CharSequence are not
	 * seen.
	 */
	public CharacterBreakIterator(final CharSequence t) {
		super();
		final var it = BreakIterator.getCharacterInstance();
		it.setText(t.toString());
		iterator = it;
	}

    @Override
	public final int previousBoundary(final int i) {
		// preceding and following return BreakIterator.DONE (-1) when there is no boundary in that
		// direction.
		return iterator.preceding(i);
	}

    @Override
	public final int nextBoundary(final int i) {
		return iterator.following(i);
	}
}
