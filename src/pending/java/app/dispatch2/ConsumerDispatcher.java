/*
 * Adapts seventeen different two-argument operations on Hutool maps, copiers, trees and builders
 * to one BiConsumer, so one class can be passed wherever a BiConsumer is expected. The constructor
 * captures the target object in owner along with the opcode; accept casts owner and both arguments
 * to the types the chosen branch needs and performs that one call. A mismatch between opcode and
 * owner type shows up only when accept runs, as a ClassCastException.
 */
package app.dispatch2;

import cn.hutool.core.annotation.AnnotationAttribute;
import cn.hutool.core.annotation.SynthesizedAnnotation;
import cn.hutool.core.bean.PropDesc;
import cn.hutool.core.bean.copier.BeanToMapCopier;
import cn.hutool.core.bean.copier.MapToMapCopier;
import cn.hutool.core.bean.copier.ValueProviderToBeanCopier;
import cn.hutool.core.compiler.JavaSourceCompiler;
import cn.hutool.core.lang.Dict;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.map.BiMap;
import cn.hutool.core.map.ForestMap;
import cn.hutool.core.map.LinkedForestMap;
import cn.hutool.core.map.ReferenceConcurrentMap;
import cn.hutool.core.map.TransMap;
import cn.hutool.core.map.TreeEntry;
import cn.hutool.core.net.url.UrlQuery;
import cn.hutool.core.stream.CollectorUtil;

import java.lang.ref.Reference;
import java.util.LinkedHashMap;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ConsumerDispatcher implements BiConsumer {
    // selects which wrapped call accept() makes
    public final int $opcode;
    /**
     * The object each branch acts on, or the first argument of a static helper; its required type
     * depends on $opcode.
     */
    public final Object owner;

    public ConsumerDispatcher(Object owner, int opcode) {
        this.$opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg1, Object arg2) {
        switch (this.$opcode) {
            // Stores arg2 as an extra on the Tree under the name in arg1.
            case 0:
                ((Tree<?>) this.owner).putExtra((String) arg1, arg2);
                break;
            case 1:
                ((UrlQuery) this.owner).add((CharSequence) arg1, arg2);
                break;
            // Like cases 4, 5, 6, 9 to 13 and 15, this static call passes owner first, then arg1
            // and arg2.
            case 2:
                CollectorUtil.n((Function) this.owner, (StringJoiner) arg1, arg2);
                break;
            case 3:
                ((SynthesizedAnnotation) this.owner).setAttribute((String) arg1, (AnnotationAttribute) arg2);
                break;
            case 4:
                BeanToMapCopier.a((BeanToMapCopier) this.owner, (String) arg1, (PropDesc) arg2);
                break;
            case 5:
                MapToMapCopier.a((MapToMapCopier) this.owner, arg1, arg2);
                break;
            case 6:
                ValueProviderToBeanCopier.a((ValueProviderToBeanCopier) this.owner, (String) arg1, (PropDesc) arg2);
                break;
            // Adds source text arg2 under the class name in arg1.
            case 7:
                ((JavaSourceCompiler) this.owner).addSource((String) arg1, (String) arg2);
                break;
            case 8:
                ((Dict) this.owner).put((String) arg1, arg2);
                break;
            case 9:
                BiMap.f((BiMap) this.owner, (Object) arg1, arg2);
                break;
            case 10:
                ForestMap.n((ForestMap) this.owner, arg1, (TreeEntry) arg2);
                break;
            case 11:
                LinkedForestMap.d(this.owner, (TreeEntry) arg1, (TreeEntry) arg2);
                break;
            case 12:
                // arg1 must be an Integer and arg2 a tree node; owner is a Consumer here and a
                // LinkedHashMap in case 13.
                LinkedForestMap.TreeEntryNode.h((Consumer) this.owner, (Integer) arg1, (LinkedForestMap.TreeEntryNode) arg2);
                break;
            case 13:
                LinkedForestMap.TreeEntryNode.k((LinkedHashMap) this.owner, (Integer) arg1, (LinkedForestMap.TreeEntryNode) arg2);
                break;
            case 14:
                ((ReferenceConcurrentMap) this.owner).put(arg1, arg2);
                break;
            case 15:
                ReferenceConcurrentMap.f((BiConsumer) this.owner, (Reference) arg1, arg2);
                break;
            // Any opcode above 15 or below 0 puts the pair into owner as a TransMap.
            default:
                ((TransMap) this.owner).put(arg1, arg2);
                break;
        }
    }
}
