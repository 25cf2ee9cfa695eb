/*
 * Wraps five library callbacks as one BiConsumer class, with the kind picking which helper
 * receives three captured objects plus the two accepted values. Cases 0 to 3 return from inside
 * the switch. Every other kind leaves the switch and runs the aggregate-annotation call after it.
 * The three-argument constructor fixes kind 2 and stores its arguments out of parameter order, and
 * case 2 reads them back to match.
 */
package app.functional;

import cn.hutool.core.annotation.AbstractLinkAnnotationPostProcessor;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.AnnotationSynthesizer;
import cn.hutool.core.annotation.GenericSynthesizedAggregateAnnotation;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.convert.impl.MapConverter;
import cn.hutool.core.stream.CollectorUtil;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

public final class PairConsumer implements BiConsumer {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * The supplier goes into third and the accumulator into second; case 2 casts them back in
     * exactly that layout.
     */
    public PairConsumer(Function classifier, Supplier supplier, BiConsumer accumulator) {
        this.kind = 2;
        this.first = classifier;
        this.third = supplier;
        this.second = accumulator;
    }

    /**
     * The kind comes second in the parameter list, between first and the other two captures.
     */
    public PairConsumer(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Here left must be an Integer index and right a List; any other types fail the
                // cast.
                Integer index = (Integer) left;
                List list = (List) right;
                GenericAnnotationScanner.g(
                        (GenericAnnotationScanner) this.first,
                        (BiConsumer) this.second,
                        (Predicate) this.third,
                        index,
                        list);
                return;
            case 1:
                MapConverter.a((MapConverter) this.first,
                        (ConverterRegistry) this.second,
                        (Map) this.third, left, right);
                return;
            case 2:
                // The accepted left value is the target map, and right is the element being
                // grouped.
                Map map = (Map) left;
                CollectorUtil.l(
                        (Function) this.first,
                        (Supplier) this.third,
                        (BiConsumer) this.second,
                        map, right);
                return;
            case 3:
                String name = (String) left;
                AnnotationAttribute attribute = (AnnotationAttribute) right;
                AbstractLinkAnnotationPostProcessor.b(
                        (AbstractLinkAnnotationPostProcessor) this.first,
                        (AnnotationSynthesizer) this.second,
                        (SynthesizedAnnotation) this.third,
                        name, attribute);
                return;
            // Breaking rather than returning sends every unmatched kind to the call after the
            // switch.
            default:
                break;
        }
        // Here left must be an Integer and right an Annotation, with second taken to be a
        // LinkedHashMap.
        Integer integer = (Integer) left;
        Annotation annotation = (Annotation) right;
        GenericSynthesizedAggregateAnnotation.e(
                (GenericSynthesizedAggregateAnnotation) this.first,
                (LinkedHashMap) this.second,
                (Annotation) this.third,
                integer, annotation);
    }
}
