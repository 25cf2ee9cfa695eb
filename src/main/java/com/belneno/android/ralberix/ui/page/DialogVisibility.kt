/*
 * Holds small Compose helpers for dialog flags, setting rows, switches, option choices and a red
 * row button, plus entry points that take an explicit Composer, change flags and a default
 * bitmask. Those entry points cast untyped Function objects back to typed lambdas, fall back to
 * Modifier when a modifier's bit is set or it is null, and then call the Kotlin composable inside
 * runComposable. The casts do not check argument types up front, so callers must pass functions of
 * the right arity and argument type. Every helper here is stateless: checked and visible values
 * come from the caller and are changed only through the callbacks.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Dialog visibility flags and the small rows of the settings-like pages that toggle them.
 */
object DialogVisibility {
    /** Shows or hides the dialog that [state] controls. */
    @JvmStatic
    fun updateState(state: MutableState<in Boolean>, visible: Boolean) {
        // The in-projection lets a state whose type is any supertype of Boolean, such as
        // MutableState<Any?>, be set through this method.
        state.value = visible
    }

    /** The same as [updateState], for the Java callers. */
    @JvmStatic
    fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
        state.value = visible
    }

    /** A tappable row: [text] on the left, an arrow when [enabled]; taps run [onClick] only when enabled. */
    @JvmStatic
    @Composable
    fun ClickItem(text: String, enabled: Boolean, onClick: () -> Unit) {
        // clickable comes before padding, so the whole padded row takes taps, not only the text;
        // with enabled false the row ignores taps.
        Row(
            Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick() }.padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, color = Color(0xFF333333), fontSize = 14.sp)
            // The arrow appears only on enabled rows, so a disabled row gives no sign that it
            // opens anything.
            if (enabled) Text(">", color = Color.Gray, fontSize = 14.sp)
        }
    }

    /** A row with [text] and a switch showing [checked]; [onChange] gets the new value while [enabled]. */
    @JvmStatic
    @Composable
    fun SwitchItem(text: String, checked: Boolean, enabled: Boolean = true, onChange: (Boolean) -> Unit = {}) {
        // Unlike ClickItem, the row itself is not clickable: only the switch reacts, and with the
        // defaults the row can be built from just text and checked.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text, color = Color(0xFF333333), fontSize = 14.sp)
            // The switch keeps no state of its own and always shows checked, so onChange must
            // update the caller's state or the toggle springs back.
            Switch(checked = checked, onCheckedChange = { onChange(it) }, enabled = enabled)
        }
    }

    /** A switch showing [checked], changed through [onCheckedChange] while [enabled]. */
    @JvmStatic
    @Composable
    fun CheckSwitch(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // The same controlled-switch rule as SwitchItem applies: the caller owns checked.
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }

    /** An equal-width red button in a row of buttons. */
    @JvmStatic
    @Composable
    fun RowScope.RowButton(text: String, onClick: () -> Unit) {
        // weight(1f) splits the row's width equally among all RowButtons. The outer padding leaves
        // 6 dp on each side outside the red pill. The inner vertical padding sits inside the
        // background and the click area, so it makes both taller.
        Box(
            Modifier.weight(1f).padding(horizontal = 6.dp)
                .background(Color(0xFFFF4441), RoundedCornerShape(22.dp))
                .clickable { onClick() }
                .padding(vertical = 11.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text, color = Color.White, fontSize = 15.sp)
        }
    }

    /**
     * Pull-to-refresh around [content]: shows the refresh indicator while [refreshing] and runs
     * [onRefresh] when the user pulls.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PullRefreshBox(
        refreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable BoxScope.() -> Unit,
    ) {
        // Hands everything straight to Material 3 PullToRefreshBox; the caller must set refreshing
        // back to false when its work ends, or the indicator stays on screen.
        PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = modifier, content = content)
    }

    /** [PullRefreshBox] as the compiled Java callers call it: content before modifier, $default bit 3 for the modifier. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PullRefreshBox(
        refreshing: Boolean,
        onRefresh: Function0<*>,
        content: ComposableLambda,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runComposable(composer) {
        // Example: default = 8 sets bit 3, so Modifier is used even when a modifier was passed.
        // The Function0's result is discarded to fit () -> Unit.
        PullRefreshBox(
            refreshing,
            { onRefresh.invoke(); Unit },
            if (default and 8 != 0 || modifier == null) Modifier else modifier,
            content as @Composable BoxScope.() -> Unit,
        )
    }

    /**
     * [BannerPager] (BannerPager.kt) as its compiled callers call it (ProfileScreenContent as
     * Banners.BannerPager, the restart lambda ModifiedListLambda): the caller's composer and
     * $changed; $default bits 2, 3 and 6 give auto-scroll on, no page colour and no menu-type
     * handler, bit 1 and 4 a plain modifier.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BannerPager(
        items: List<*>,
        modifier: Modifier?,
        enabled: Boolean,
        color: Long,
        contentModifier: Modifier?,
        onClick: Function0<*>,
        onSelect: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = runComposable(composer) {
        // Bit 6 (value 64) drops the handler, so menu-type banners get null. Otherwise onSelect is
        // cast and its result is discarded by the wrapper below. Example: default = 12 sets bits 2
        // and 3, giving enabled = true and Color.Unspecified whatever enabled and color were
        // passed. items is cast without checking its elements.
        val onMenuType = if (default and 64 != 0) null else onSelect as ((Int) -> Any?)?
        BannerPager(
            items as List<com.belneno.android.ralberix.entity.Banner>,
            if (default and 2 != 0 || modifier == null) Modifier else modifier,
            if (default and 4 != 0) true else enabled,
            if (default and 8 != 0) Color.Unspecified else packedColor(color),
            if (default and 16 != 0 || contentModifier == null) Modifier else contentModifier,
            { onClick.invoke(); Unit },
            onMenuType?.let { handler -> { type: Int -> handler(type); Unit } },
        )
    }

    /**
     * HomeDialogs as its compiled restart lambda calls it (ComposeModifierWrapper, under the
     * shrunk holder name dialogVisibility): the colour as a packed long; $default bit 2, a plain
     * modifier.
     */
    @JvmStatic
    fun HomeDialogs(
        viewModel: com.belneno.android.ralberix.viewmodel.FilterViewModel,
        backgroundColor: Long,
        loginRowModifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ): Unit = runComposable(composer) {
        // Bit 2 (value 4) or a null modifier puts Modifier in place of loginRowModifier; the
        // background arrives as a long and goes through packedColor, and changed is not forwarded.
        HomeDialogs(
            viewModel,
            packedColor(backgroundColor),
            if (default and 4 != 0 || loginRowModifier == null) Modifier else loginRowModifier,
        )
    }

    /**
     * The home quick-filter row (HomeActionButtons) as its compiled restart lambda calls it
     * (ComposeOptionsWrapper, as dialogVisibility.ActionRow): the four chip callbacks get the new
     * checked value; $default bit 2, a plain modifier.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ActionRow(
        showEventDialog: Boolean,
        blurBackground: Boolean,
        listModifier: Modifier?,
        onTopClick: Function0<*>,
        onFilterClick: Function1<*, *>,
        onManageLongPressChange: Function1<*, *>,
        onSortClick: Function1<*, *>,
        onCommentConfirm: Function1<*, *>,
        composer: Composer,
        changed: Int,
        default: Int,
    ): Unit = runComposable(composer) {
        // The four casts run on every composition. Each callback is then wrapped to throw away its
        // result, so HomeActionButtons receives (Boolean) -> Unit lambdas.
        val filter = onFilterClick as (Boolean) -> Any?
        val manage = onManageLongPressChange as (Boolean) -> Any?
        val sort = onSortClick as (Boolean) -> Any?
        val comment = onCommentConfirm as (Boolean) -> Any?
        HomeActionButtons(
            showEventDialog,
            blurBackground,
            if (default and 4 != 0 || listModifier == null) Modifier else listModifier,
            { onTopClick.invoke(); Unit },
            { filter(it); Unit },
            { manage(it); Unit },
            { sort(it); Unit },
            { comment(it); Unit },
        )
    }

    /**
     * One choice of a single-choice option group, as its compiled restart lambda calls it
     * (StateLambdaContent kind 0): a radio mark in [containerColor] while [checked], then [text];
     * a tap on the row runs [onClick]. (The compiled body did not survive; written from that call.)
     */
    @JvmStatic
    fun OptionButton(
        text: String,
        checked: Boolean,
        containerColor: Long,
        onClick: Function0<*>,
        composer: Composer,
        changed: Int,
    ): Unit = runComposable(composer) {
        // Both the row and the radio button call onClick, so a tap anywhere on the choice selects
        // it. The result of onClick is ignored, and which choice is selected comes only from
        // checked.
        Row(
            Modifier.clickable { onClick.invoke() }.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            androidx.compose.material3.RadioButton(
                selected = checked,
                onClick = { onClick.invoke() },
                colors = androidx.compose.material3.RadioButtonDefaults.colors(selectedColor = packedColor(containerColor)),
            )
            Text(text, color = Color(0xFF333333), fontSize = 14.sp)
        }
    }

    /**
     * One choice of a multiple-choice option group, as its compiled restart lambda calls it
     * (StateLambdaContent, the other kinds): a checkbox in [containerColor] showing [checked], then
     * [text]; [onCheckedChange] gets the new checked value. (Written from that call.)
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OptionCheckbox(
        text: String,
        checked: Boolean,
        containerColor: Long,
        onCheckedChange: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ): Unit = runComposable(composer) {
        // Only the checkbox takes taps here; the label is not clickable, unlike OptionButton's
        // whole-row target.
        val onChange = onCheckedChange as (Boolean) -> Any?
        Row(verticalAlignment = Alignment.CenterVertically) {
            // checkedColor is used only while checked. The caller must store the value passed to
            // onChange, since the box always shows checked as given.
            androidx.compose.material3.Checkbox(
                checked = checked,
                onCheckedChange = { onChange(it) },
                colors = androidx.compose.material3.CheckboxDefaults.colors(checkedColor = packedColor(containerColor)),
            )
            Text(text, color = Color(0xFF333333), fontSize = 14.sp)
        }
    }
}
