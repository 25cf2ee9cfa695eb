/*
 * Wraps five library helper calls as a single Predicate class, one per kind fixed at construction.
 * The two captured objects are cast to the types that kind expects and passed before the tested
 * object. A mismatched capture shows up as a ClassCastException only when test runs.
 */
package app.functional;

import cn.hutool.core.annotation.CacheableSynthesizedAnnotationAttributeProcessor;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.annotation.scanner.MethodAnnotationScanner;
import cn.hutool.core.collection.TransCollection;
import cn.hutool.core.lang.func.Func1;
import cn.hutool.core.util.EnumUtil;

import java.lang.reflect.Method;
import java.util.function.Function;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
   public final int kind;
   public final Object first;
   public final Object second;

    public FilterPredicate(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 0 to 3 have their own cases; every other value, negatives included, falls to
        // EnumUtil.a.
        switch (this.kind) {
            case 0:
                return MethodAnnotationScanner.l((MethodAnnotationScanner) this.first,
                        (Method) this.second, (Method) obj);
            case 1:
                return CacheableSynthesizedAnnotationAttributeProcessor.b((String) this.first,
                        (Class) this.second, (SynthesizedAnnotation) obj);
            case 2:
                // Here second is itself a Predicate, handed on with the collection and the tested
                // element.
                return TransCollection.f((TransCollection) this.first,
                        (Predicate) this.second, obj);
            case 3:
                return EnumUtil.b((Function) this.first, this.second, (Enum) obj);
            default:
                return EnumUtil.a((Func1) this.first, this.second, (Enum) obj);
        }
    }
}
