/*
 * Holds one shared composable lambda, built untracked with a fixed key, wrapping
 * DpOffsetLayer.mode.
 */
package app.ui.compose;

public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-495134913, false, DpOffsetLayer.mode);
}
