/*
 * Turns an int into an object through one of three factories chosen by kind: two library helpers
 * or a new AtomicInteger.
 */
package app.functional;

import cn.hutool.core.annotation.GenericSynthesizedAggregateAnnotation;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntFunction;

public final class IntFactory implements IntFunction {
    public final int kind;

    public IntFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int size) {
        // Any kind other than 0 or 1 builds a counter: kind 7 with size 3 returns an AtomicInteger
        // holding 3.
        switch (this.kind) {
            case 0:
                return MethodAnnotationScanner.k(size);
            case 1:
                return GenericSynthesizedAggregateAnnotation.d(size);
            default:
                return new AtomicInteger(size);
        }
    }
}
