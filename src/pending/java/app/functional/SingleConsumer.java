/*
 * Wraps two library callbacks as one Consumer class: kind 0 feeds annotations to a scanner step,
 * and any other kind feeds annotation attributes to an alias post-processor. Four captured objects
 * are cast per kind and passed ahead of the accepted item.
 */
package app.functional;

import cn.hutool.core.annotation.AliasLinkAnnotationPostProcessor;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.AnnotationSynthesizer;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Predicate;

public final class SingleConsumer implements Consumer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public SingleConsumer(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override  // java.util.function.Consumer
    public final void accept(Object item) {
        // Only kind 0 is special; every other value, negatives included, takes the alias branch.
        switch (this.kind) {
            case 0:
                Annotation annotation = (Annotation)item;
                // For this kind, third must hold an Integer and fourth a Predicate, or the casts
                // throw when accept runs.
                GenericAnnotationScanner.i(((GenericAnnotationScanner)this.first), ((BiConsumer)this.second), ((Integer)this.third), ((Predicate)this.fourth), annotation);
                return;
            default:
                AnnotationAttribute attribute = (AnnotationAttribute)item;
                // Here third is an AnnotationAttribute and fourth a BinaryOperator, passed along
                // with the accepted attribute.
                AliasLinkAnnotationPostProcessor.f(((AliasLinkAnnotationPostProcessor)this.first), ((AnnotationSynthesizer)this.second), ((AnnotationAttribute)this.third), ((BinaryOperator)this.fourth), attribute);
                return;
        }
    }
}
