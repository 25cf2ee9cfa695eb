/*
 * Holds the arguments for a ShopComposables.pagedList call so that Compose can run it again.
 * invoke receives a Composer and re-calls pagedList with the stored arguments and that Composer.
 * The stored changed mask is ORed with 1 and passed through c_2.w before use, while changedFlags
 * is forwarded unchanged.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda2 implements Function2 {

    public final LazyListState listState;
    public final List items;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final state.LoadState shape;
    public final String title;
    public final boolean enabled;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    /**
     * Stored change mask. invoke sets its bit 0 before passing it on, so 6 becomes 7.
     */
    public final int changed;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final boolean selected;
    /**
     * Second mask, forwarded to pagedList as is.
     */
    public final int changedFlags;

    /**
     * Parameter order differs from field order. Each argument is stored, with no checks, in the
     * field of the same name.
     */
    public ListLambda2(List items, Modifier modifier, LazyListState listState, Function1 onItemClick, state.LoadState shape, boolean enabled, Function1 onValueChange, Function0 onClick, String title, boolean selected, Function2 leadingContent, Function2 trailingContent, int changed, int changedFlags) {
        this.items = items;
        this.modifier = modifier;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.shape = shape;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.title = title;
        this.selected = selected;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = androidx.compose.runtime.c_2.w(this.changed | 1);
        // Arguments follow pagedList's parameter order, which puts listState third, after items
        // and modifier.
        ShopComposables.pagedList((List) this.items, (Modifier) this.modifier, (LazyListState) this.listState, (Function1) this.onItemClick, (state.LoadState) this.shape, (boolean) this.enabled, (Function1) this.onValueChange, (Function0) this.onClick, (String) this.title, (boolean) this.selected, (Function2) this.leadingContent, (Function2) this.trailingContent, (Composer) composer, (int) updatedChanged, (int) this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
