/*
 * Feeds each accepted object, together with the target fixed at construction, into one of ten
 * actions picked by kind. Most of these actions are static helpers. Both the target and the object
 * are cast per case, so each must match that case's expected type.
 */
package app.functional;

import cn.hutool.core.annotation.AbstractAnnotationSynthesizer;
import cn.hutool.core.annotation.SynthesizedAnnotationPostProcessor;
import cn.hutool.core.annotation.scanner.ElementAnnotationScanner;
import cn.hutool.core.builder.GenericBuilder;
import cn.hutool.core.codec.Hashids;
import cn.hutool.core.convert.Converter;
import cn.hutool.core.convert.ConverterRegistry;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.lang.func.Func0;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.map.MapUtil;
import cn.hutool.core.net.url.UrlBuilder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target before the kind, the reverse of the field order.
     */
    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: ElementAnnotationScanner.i((BiConsumer) target, (Annotation) obj); break;
            case 1: Hashids.d((StringBuilder) target, (String) obj); break;
            case 2: Tree.b((Consumer) target, (Tree) obj); break;
            // Kind 3 calls the UrlBuilder directly and adds the string as one path segment.
            case 3: ((UrlBuilder) target).addPathSegment((String) obj); break;
            case 4: AbstractAnnotationSynthesizer.c((AbstractAnnotationSynthesizer) target, (SynthesizedAnnotationPostProcessor) obj); break;
            case 5: GenericBuilder.b(target, (Consumer) obj); break;
            case 6: ConverterRegistry.a((ConverterRegistry) target, (Converter) obj); break;
            case 7: Dict.b((Dict) target, (Func0) obj); break;
            case 8: MapUtil.e((LinkedHashMap) target, (Map.Entry) obj); break;
            // Any kind outside 0 to 8 stores the Field in the target HashMap under its name. If
            // two fields share a name, such as two called id, the one accepted last replaces the
            // earlier entry.
            default:
                Field field = (Field) obj;
                ((HashMap) target).put(field.getName(), field);
        }
    }
}
