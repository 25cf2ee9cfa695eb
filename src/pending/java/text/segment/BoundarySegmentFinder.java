package text.segment;

import android.text.SegmentFinder;

import app.state.misc.MultiModeHolder;

// Exposes a MultiModeHolder through the platform SegmentFinder API.
public final class BoundarySegmentFinder extends SegmentFinder {
	public final MultiModeHolder delegate;

	/**
	 * Each boundary query goes to the holder unchanged, so callers get its return values as they
	 * are, including any no-boundary value.
	 */
	public BoundarySegmentFinder(final MultiModeHolder source) {
		super();
		delegate = source;
	}

	public final int nextEndBoundary(final int i) {
		return delegate.findNextEnd(i);
	}

	public final int nextStartBoundary(final int i) {
		return delegate.findNextStart(i);
	}

	public final int previousEndBoundary(final int i) {
		return delegate.findPreviousEnd(i);
	}

	public final int previousStartBoundary(final int i) {
		return delegate.findPreviousStart(i);
	}
}
