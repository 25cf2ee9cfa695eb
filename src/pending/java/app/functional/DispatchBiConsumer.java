/*
 * Adapts a two-argument callback to one of six static helpers. Each call passes the two objects
 * captured at construction ahead of the call's key and value. The kind picks the helper and the
 * casts applied, so first and second must match that case's types.
 */
package app.functional;

import cn.hutool.core.annotation.scanner.GenericAnnotationScanner;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanToBeanCopier;
import cn.hutool.core.bean.copier.MapToBeanCopier;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.map.multi.ListValueMap;
import cn.hutool.core.util.ReUtil;
import cn.hutool.core.util.XmlUtil;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class DispatchBiConsumer implements BiConsumer {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchBiConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object key, Object value) {
        switch (kind) {
            // Kinds 2, 3 and the default pass some of their four arguments without a cast. Every
            // other argument is cast and fails with ClassCastException on a mismatched type.
            case 0: GenericAnnotationScanner.m((Predicate) first, (ListValueMap) second, (Integer) key, (Annotation) value); break;
            case 1: BeanToBeanCopier.a((BeanToBeanCopier) first, (Map) second, (String) key, (PropDesc) value); break;
            case 2: MapToBeanCopier.a((MapToBeanCopier) first, (Map) second, key, value); break;
            case 3: LinkedForestMap.f(first, second, (TreeEntry) key, (TreeEntry) value); break;
            case 4: ReUtil.a((HashMap) first, (Matcher) second, (String) key, (Integer) value); break;
            // Any kind outside 0 to 4, including a negative one, takes this XML branch.
            default: XmlUtil.a((Node) first, (Document) second, key, value);
        }
    }
}
