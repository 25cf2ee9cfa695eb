/*
 * Turns one input object into one output, with the conversion fixed by the kind given at
 * construction. The input is cast to the type the selected case expects, so a mismatched object
 * fails with ClassCastException. Primitive results such as the int from order() come back boxed.
 */
package app.functional;

import cn.hutool.core.annotation.Alias;
import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.Hierarchical;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.annotation.SynthesizedAnnotationPostProcessor;
import cn.hutool.core.annotation.scanner.AbstractTypeAnnotationScanner;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.annotation.scanner.FieldAnnotationScanner;
import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.convert.impl.EnumConverter;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.stream.CollectorUtil;
import cn.hutool.core.stream.SimpleCollector;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

public final class AnnotationFunction implements Function {
    public final int kind;

    public AnnotationFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 and 2 to 6 pass the input as a Predicate to a scanner helper and return that
        // helper's result unchanged.
        switch (kind) {
            case 0: return AbstractTypeAnnotationScanner.g((Predicate) obj);
            // A null list throws NullPointerException, and an empty list yields an empty stream.
            case 1: return ((List) obj).stream();
            case 2: return AnnotationScanner.d((Predicate) obj);
            case 3: return ElementAnnotationScanner.h((Predicate) obj);
            case 4: return FieldAnnotationScanner.g((Predicate) obj);
            case 5: return GenericAnnotationScanner.l((Predicate) obj);
            case 6: return MetaAnnotationScanner.j((Predicate) obj);
            // Kinds 7, 8 and 9 compose. Kind 8 returns a method's annotations as an array, 9
            // streams such an array and throws NullPointerException on a null array, and 7 maps an
            // annotation to its annotation type.
            case 7: return ((Annotation) obj).annotationType();
            case 8: return ((Method) obj).getAnnotations();
            case 9: return Stream.of((Annotation[]) obj);
            case 10: return Hashids.g((Object[]) obj);
            case 11: return Hashids.c((Object[]) obj);
            case 12: return Hashids.m((Character) obj);
            case 13: return Hashids.f((Character) obj);
            case 14: return EnumConverter.d((Method) obj);
            case 15: return EnumConverter.f((Method) obj);
            // The result refers to the input only weakly, so its get() may return null once the
            // input is otherwise unreachable and has been collected.
            case 16: return new WeakReference(obj);
            case 17: return CollectorUtil.m(obj);
            case 18: return CollectorUtil.d(obj);
            // Kind 19 casts first, so an object that is not a StringJoiner fails, while kind 20
            // calls toString() on any object. Both throw NullPointerException on null.
            case 19: return ((StringJoiner) obj).toString();
            case 20: return obj.toString();
            case 21: return SimpleCollector.a(obj);
            case 22: return ((SynthesizedAnnotationPostProcessor) obj).order();
            case 23: return (AnnotationAttribute) ((TreeEntry) obj).getValue();
            case 24: return ((Alias) obj).value();
            case 25: return AnnotationUtil.aggregatingFromAnnotationWithMeta((Annotation[]) obj);
            case 26: return ((SynthesizedAnnotation) obj).getAnnotation();
            case 27: return ((AnnotationAttribute) obj).getValue();
            case 28: return ((Method) obj).getName();
            // Any kind outside 0 to 28, including a negative one, reads the vertical distance of a
            // Hierarchical input.
            default: return ((Hierarchical) obj).getVerticalDistance();
        }
    }
}
