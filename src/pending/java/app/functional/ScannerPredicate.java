/*
 * Tests an input against the element fixed at construction. Kind 0 passes it as an
 * AnnotationScanner to AnnotationScanner.f, and any other kind treats it as an Annotation for
 * MetaAnnotationScanner.l. A wrong input type fails with ClassCastException.
 */
package app.functional;

import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.function.Predicate;

public final class ScannerPredicate implements Predicate {
    public final int kind;
    public final AnnotatedElement element;

    public ScannerPredicate(AnnotatedElement annotatedElement, int kind) {
        this.kind = kind;
        this.element = annotatedElement;
    }

    @Override
    public final boolean test(Object obj) {
        switch (kind) {
            case 0: return AnnotationScanner.f(element, (AnnotationScanner) obj);
            default: return MetaAnnotationScanner.l(element, (Annotation) obj);
        }
    }
}
