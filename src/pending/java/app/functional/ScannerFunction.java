/*
 * Applies one of two AnnotationScanner helpers to the element fixed at construction and the
 * scanner passed in, and returns that helper's result. Kind 0 picks e, and any other kind picks a.
 */
package app.functional;

import cn.hutool.core.annotation.scanner.AnnotationScanner;

import java.lang.reflect.AnnotatedElement;
import java.util.function.Function;

public final class ScannerFunction implements Function {
    public final int kind;
    public final AnnotatedElement element;

    public ScannerFunction(AnnotatedElement annotatedElement, int kind) {
        this.kind = kind;
        this.element = annotatedElement;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:  return AnnotationScanner.e(element, (AnnotationScanner) obj);
            default: return AnnotationScanner.a(element, (AnnotationScanner) obj);
        }
    }
}
