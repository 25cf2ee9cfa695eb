/*
 * Holds one shared, stateless function object that takes a composer and a changed value, ignores
 * both and returns Unit, so composing it emits nothing.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holder of the content block that ComposableLambdaHolder.composableLambda (key -495134913) wraps.
 * The compiled block did not survive and nothing in the app composes that lambda, so the block
 * draws nothing (the no-op form of the other bodiless merged lambdas, e.g. PagerPageCountProvider).
 */
public final class DpOffsetLayer {
    private DpOffsetLayer() {
    }

    public static final Function2<Object, Object, Object> mode = (composer, changed) -> Unit.INSTANCE;
}
