/*
 * Wraps seven match tests as one Predicate class, each comparing the tested object against a
 * single captured target. The case is picked by kind; note that the constructor takes the target
 * before the kind. Cases cover annotation scanning, set membership, equality of a b field, link
 * relation types, file magic bytes, tree-node lookup and member-name matching.
 */
package app.functional;

import androidx.media3.common.n_2;
import androidx.media3.common.q_2;

import app.reflect.MemberRef;

import cn.hutool.core.annotation.AbstractLinkAnnotationPostProcessor;
import cn.hutool.core.annotation.Link;
import cn.hutool.core.annotation.RelationType;
import cn.hutool.core.annotation.scanner.MetaAnnotationScanner;
import cn.hutool.core.io.FileMagicNumber;
import cn.hutool.core.map.LinkedForestMap;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public MatchPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return MetaAnnotationScanner.g((Class) obj,
                        (HashSet) this.target);
            case 1:
                // The tested object must be a Character; a Set holding other types simply never
                // matches.
                return ((Set) this.target).contains((Character) obj);
            case 2:
                // The tested object's b supplies the equals call, so a null b there throws a
                // NullPointerException.
                return ((q_2) obj).b.equals(
                        ((n_2) this.target).b);
            case 3:
                return AbstractLinkAnnotationPostProcessor.a(
                        (RelationType[]) this.target, (Link) obj);
            case 4:
                return FileMagicNumber.a((byte[]) this.target,
                        (FileMagicNumber) obj);
            case 5:
                return LinkedForestMap.TreeEntryNode.l(this.target,
                        (LinkedForestMap.TreeEntryNode) obj);
            // Any kind above 5, or below 0, reaches member-name matching.
            default: {
                // matches when field names or accessor names coincide, in any combination
                MemberRef ref = (MemberRef) obj;
                Field field = ref.field;
                MemberRef my = (MemberRef) this.target;
                if (field != null) {
                    String name = field.getName();
                    // Example: the tested ref has a field "name" and the target has only an
                    // accessor whose accessorName gives "name", so this returns true.
                    if ((my.field != null && name.equals(my.field.getName()))
                            || (my.accessor != null
                                    && name.equals(MemberRef.accessorName(my)))) {
                        return true;
                    }
                }
                // Reached only when the field checks above found no match or the tested ref has no
                // field.
                if (ref.accessor != null) {
                    String refName = MemberRef.accessorName(ref);
                    // A target without an accessor yields null here, so the next equals comparison
                    // fails.
                    String myName = (my.accessor != null) ? MemberRef.accessorName(my) : null;
                    if (refName != null && refName.equals(myName)) {
                        return true;
                    }
                    // Covers the reverse pairing: the tested accessor name against the target's
                    // field name.
                    if (my.field != null && refName != null
                            && refName.equals(my.field.getName())) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
