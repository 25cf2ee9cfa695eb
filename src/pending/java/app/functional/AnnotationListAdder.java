/*
 * Forwards each (Integer, Annotation) pair, together with the list fixed at construction, to one
 * of two scanner helpers picked by kind. The same list instance goes to every call.
 */
package app.functional;

import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.function.BiConsumer;

public final class AnnotationListAdder implements BiConsumer {
    public final int kind;
    public final ArrayList list;

    public AnnotationListAdder(ArrayList arrayList, int kind) {
        this.kind = kind;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object key, Object value) {
        int currentKind = kind;
        // Both casts run before the switch, so a wrong key type fails whatever the kind is. Any
        // kind other than 0 uses MetaAnnotationScanner.i.
        Integer index = (Integer) key;
        Annotation annotation = (Annotation) value;
        switch (currentKind) {
            case 0: AnnotationScanner.c(list, index, annotation); break;
            default: MetaAnnotationScanner.i(list, index, annotation);
        }
    }
}
