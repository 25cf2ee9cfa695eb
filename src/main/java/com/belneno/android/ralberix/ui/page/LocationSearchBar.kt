/*
 * Draws the home page's top bar and sends the location picker's result back to the caller.
 * LocationSearchBar registers an activity-result launcher and passes it to
 * ActivityNavigationAction when the address is tapped. On an OK result it parses the returned JSON
 * into a CurrentLocation before calling onAddressChange. TopBar handles the explicit-composer call
 * shape: it resolves the hint from its default mask, casts the location callback and then
 * delegates.
 */
package com.belneno.android.ralberix.ui.page

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.ActivityNavigationAction
import com.belneno.android.ralberix.entity.CurrentLocation
import com.google.gson.Gson

/**
 * The home page's top bar over the collapsing header (ScreenComposable kind 4, PageComposable2 as
 * TopBar): the located address ([hallInfo]) and a search box showing [searchHint].
 * Tapping the address opens the location picker (LocationActivity); a place picked there
 * ("selected_location", a CurrentLocation in JSON) goes to [onAddressChange] as (location, null).
 * Tapping the search box runs [onOpenMK]. While [isSearchOpen] (the header fully shown) the bar lies
 * transparent over the header; otherwise it has a white background.
 */
@Composable
fun DialogVisibility.LocationSearchBar(
    hallInfo: String,
    searchHint: String = "好吃好玩囤好劵",
    isSearchOpen: Boolean,
    onOpenMK: () -> Unit,
    onAddressChange: Function2<Any?, Any?, Any?>,
) {
    // Read here because the click lambda below runs outside composition, where LocalContext cannot
    // be read.
    val context = LocalContext.current
    // rememberLauncherForActivityResult keeps one registration across recompositions, so the same
    // launcher reaches ActivityNavigationAction every time; any result code other than RESULT_OK,
    // such as a cancelled picker, is dropped.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra gives null here rather than throwing.
            val json = result.data?.getStringExtra("selected_location")
            // Null or empty JSON skips parsing; Gson.fromJson can also return null, for example
            // for the literal payload "null", which the next check catches.
            val location = if (json.isNullOrEmpty()) null else Gson().fromJson(json, CurrentLocation::class.java)
            // The second argument is always null on this path.
            if (location != null) onAddressChange.invoke(location, null)
        }
    }
    // White text is readable over the header while the bar is transparent; it becomes dark grey
    // once the bar turns white.
    val textColor = if (isSearchOpen) Color.White else Color(0xFF333333)
    // The background switches on isSearchOpen, so the header shows through only while it is fully
    // shown.
    Row(
        Modifier
            .fillMaxWidth()
            .background(if (isSearchOpen) Color.Transparent else Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets the address take at most an equal share with the search
        // box but shrink to its own text; a long address is cut to one line with an ellipsis. Kind
        // 3 and the launcher go to ActivityNavigationAction, so the picked place comes back
        // through the callback above.
        Text(
            hallInfo,
            color = textColor,
            fontSize = 15.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f, fill = false)
                .clickable { ActivityNavigationAction(context, launcher, 3).invoke() },
        )
        Spacer(Modifier.width(10.dp))
        // weight(1f) with the default fill makes the box take its full share, so the search field
        // stays wide even next to a short address; clickable comes before padding, so the whole
        // rounded area, padding included, responds to taps.
        Box(
            Modifier
                .weight(1f)
                .height(32.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(16.dp))
                .clickable { onOpenMK() }
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // There is no overflow setting, so a long hint is clipped at the box edge rather than
            // ellipsized.
            Text(searchHint, color = Color(0xFF999999), fontSize = 13.sp, maxLines = 1)
        }
    }
}

/**
 * [LocationSearchBar] as the compiled home page (PageComposable2) calls it: address, search hint,
 * the header-shown flag, the search action and the location-change callback; bit 1 of [default]
 * leaves the hint at its default.
 */
@Suppress("UNCHECKED_CAST")
fun DialogVisibility.TopBar(
    locationName: String,
    searchHint: String?,
    expanded: Boolean,
    onSearch: Function0<*>,
    onLocationChange: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // Bit 1 (value 2) of the mask or a null hint selects the default hint; for example, default =
    // 2 ignores any passed hint, while default = 0 with "abc" keeps "abc".
    val hint = if (default and 2 != 0 || searchHint == null) "好吃好玩囤好劵" else searchHint
    // The search action is wrapped so its result is dropped. The wildcard callback is cast
    // unchecked to the Any? form LocationSearchBar expects, and that cast is not checked at
    // runtime.
    LocationSearchBar(locationName, hint, expanded, { onSearch.invoke() }, onLocationChange as Function2<Any?, Any?, Any?>)
}
