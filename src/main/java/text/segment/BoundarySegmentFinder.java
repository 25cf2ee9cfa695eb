/*
 * Lets a Compose selection SegmentFinder serve as a platform android.text.SegmentFinder,
 * forwarding each boundary query and its offset unchanged to one wrapped finder.
 */
package text.segment;

import android.text.SegmentFinder;

import androidx.compose.ui.text.android.selection.*;

// Exposes a MultiModeHolder through the platform SegmentFinder API.
public final class BoundarySegmentFinder extends SegmentFinder {
	/**
	 * Fixed at construction; a null source only fails, with a NullPointerException, when the first
	 * query runs.
	 */
	public final androidx.compose.ui.text.android.selection.SegmentFinder delegate;

	public BoundarySegmentFinder(final androidx.compose.ui.text.android.selection.SegmentFinder source) {
		super();
		delegate = source;
	}

	public final int nextEndBoundary(final int i) {
		return delegate.nextEndBoundary(i);
	}

	public final int nextStartBoundary(final int i) {
		return delegate.nextStartBoundary(i);
	}

	public final int previousEndBoundary(final int i) {
		return delegate.previousEndBoundary(i);
	}

	public final int previousStartBoundary(final int i) {
		return delegate.previousStartBoundary(i);
	}
}
