/*
 * Builds the card-sharing flow out of two stacked Material 3 bottom sheets. showLinkDialog shows
 * the channel sheet and hands a local flag to ShareChannelSheet; while that flag is true,
 * showPermissionShareDialog is composed on top. The second sheet keeps one selection flag per card
 * option and its own flag. When that flag turns true, a storage or media permission request
 * starts: a grant runs SaveImagesAction and a denial clears the flag. The three ShareOption
 * composables draw the same 217x297 dp tile with a selection circle, and ShareIconLabel draws an
 * icon over a caption.
 */
@file:JvmName("ShareCardDialogs")

package com.belneno.android.ralberix.ui.page

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.C0_2
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.ShareCard
import permission.RequestPermissions
import app.util.AppLog
import com.belneno.android.ralberix.common.noRippleClickable
import widgets.LabelContainer
import widgets.OverlayContainer
import widgets.ResourceIcon
import widgets.ScaledResourceImage

/**
 * Shows the channel sheet for linkUrl. onDismiss runs only when this sheet asks to close; closing
 * the nested permission sheet just resets the local flag, so the channel sheet stays open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showLinkDialog(
    linkUrl: String,
    title: String,
    card: ShareCard,
    onDismiss: () -> Unit
) {
    // Runs on every recomposition, so the link can be logged many times while the sheet is open.
    AppLog.w("----linkUrl is $linkUrl")
    val sheetState = rememberModalBottomSheetState()
    val context = LocalContext.current
    // Remembered so the flag survives recomposition; it starts false, so the permission sheet is
    // absent on first display.
    val showDialog = remember { mutableStateOf(false) }

    if (showDialog.value) {
        // Remembered so the same lambda instance is passed on each pass; it only clears the flag,
        // which drops the permission sheet from composition on the next pass.
        val onPermissionDialogDismiss = remember { { showDialog.value = false } }
        showPermissionShareDialog(linkUrl, onPermissionDialogDismiss, title, card)
    }
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // The flag goes to ShareChannelSheet so that its Content can open the permission sheet; a
        // new ShareChannelSheet is built each time this content recomposes.
        with(ShareChannelSheet(linkUrl, context, card, showDialog)) { Content() }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPermissionShareDialog(
    linkUrl: String,
    onDismiss: () -> Unit,
    title: String,
    card: ShareCard
) {
    // Unlike the channel sheet, this one skips the partially expanded state and opens fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // In this sheet the flag means a permission request is pending. True makes RequestPermissions
    // compose, and the deny path sets it back to false.
    val showDialog = remember { mutableStateOf(false) }
    var shareCard = arrayListOf(C0_2.A(), C0_2.A(), C0_2.A())
    // Holds one flag per option, in the same order as the three entries of shareCard, with the
    // first option preselected: [true, false, false]. Being a state list, a toggle made by
    // ShareSheetContent recomposes the readers.
    val likeStates = remember { mutableStateListOf(true, false, false) }
    val coroutineScope = rememberCoroutineScope()
    // From API 33 on, image access uses READ_MEDIA_IMAGES instead of write access to external storage
    val permissions =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // READ_EXTERNAL_STORAGE is in both lists, so it is requested on every API level.
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    // Rebuilt whenever the scope, list or context key changes. It passes the live selection list
    // and the flag to SaveImagesAction, so the saved set reflects the selection at grant time.
    val onAllowed = remember(coroutineScope, shareCard, context) {
        {
            SaveImagesAction(likeStates, coroutineScope, shareCard, context, showDialog, 0).invoke()
        }
    }
    // The list of denied permissions is ignored; clearing the flag ends the request by removing
    // RequestPermissions from composition.
    val onDenied = remember {
        { _: List<String> ->
            showDialog.value = false
        }
    }
    // The grant callback wraps onAllowed in a new lambda, so it calls whichever onAllowed this
    // composition holds.
    val permissionRequest = PermissionRequest(permissions, onPermissionsGranted = { onAllowed() }, onPermissionsDenied = onDenied)
    // RequestPermissions is composed only while the flag is true, so the request starts when the
    // flag turns on and goes away when the flag is cleared.
    if (showDialog.value) {
        RequestPermissions(permissionRequest)
    }
    // Dismissal is only forwarded. The flag and the selection list belong to this composable and
    // are dropped when the caller removes it.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White,
        dragHandle = null,
    ) {
        // ShareSheetContent gets the selection list, the scope and the flag, so its Content can
        // toggle options and start the permission request.
        with(ShareSheetContent(title, likeStates, shareCard, context, coroutineScope, card, linkUrl, showDialog)) { Content() }
    }
}

/**
 * Both the tile image and the corner circle call onClick with text and the selection value seen at
 * composition. The caller decides what a click changes; nothing here flips the state.
 */
@Composable
fun ShareOptionButton(
    isSelected: Boolean,
    modifier: Modifier,
    text: String,
    onClick: (String, Boolean) -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        Box(
            modifier = modifier.width(217.dp).height(297.dp),
        ) {
            val LeftImageID = R.drawable.padded_icon_sample1
            // Keyed on isSelected and text, so after a change from false to true the lambda is
            // rebuilt and the next click reports true rather than the stale false.
            val onImageClick = remember(isSelected, text) { { onClick(text, isSelected) } }
            ScaledResourceImage(
                LeftImageID,
                Modifier.noRippleClickable(onImageClick),
                contentScale = ContentScale.Fit
            )
            OverlayContainer(
                modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 12.dp)
            ) {
                ShareCardFooter()
            }
            // text is passed to UrlImage as the image source. The image is 66 dp, inset 7 dp from
            // the start, and shares the footer's 12 dp bottom padding, so both sit on the same
            // baseline.
            UrlImage(
                Modifier.align(Alignment.BottomStart)
                    .padding(start = 7.dp, bottom = 12.dp)
                    .size(66.dp)
                    .clip(RoundedCornerShape(12.dp)),
                text,
                scale = ContentScale.Fit
            )
        }
        // The circle's icon follows isSelected directly, so the tick appears as soon as the
        // caller's state changes.
        val iconRes = if (isSelected) R.drawable.ic_check_circle else R.drawable.ic_circle
        val onIconClick = remember(text, isSelected) { { onClick(text, isSelected) } }

        ResourceIcon(
            iconRes,
            modifier = Modifier.noRippleClickable(onIconClick)
                .align(Alignment.TopEnd)
                .offset(x = (-8).dp, y = 8.dp)
        )
    }
}

/**
 * Same tile and click wiring as ShareOptionButton, with the second sample drawable. Here text is
 * shown as a label centred and shifted 15 dp left, instead of being loaded as an image.
 */
@Composable
fun ShareOptionWithTitle(
    isSelected: Boolean,
    modifier: Modifier,
    text: String,
    onClick: (String, Boolean) -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        Box(
            modifier = modifier.width(217.dp).height(297.dp),
        ) {
            val LeftImageID = R.drawable.padded_icon_sample2
            val onImageClick = remember(isSelected, text) { { onClick(text, isSelected) } }
            ScaledResourceImage(
                LeftImageID,
                Modifier.noRippleClickable(onImageClick),
                contentScale = ContentScale.Fit
            )
            LabelContainer(
                modifier = Modifier.align(Alignment.Center).offset(x = (-15).dp)
            ) {
                Text(text)
            }
        }
        val iconRes = if (isSelected) R.drawable.ic_check_circle else R.drawable.ic_circle
        val onIconClick = remember(isSelected, text) { { onClick(text, isSelected) } }

        ResourceIcon(
            iconRes,
            modifier = Modifier.noRippleClickable(onIconClick)
                .align(Alignment.TopEnd)
                .offset(x = (-8).dp, y = 8.dp)
        )
    }
}

/**
 * Same tile again with the third sample drawable; the text label is centred and lifted 30 dp
 * rather than shifted sideways.
 */
@Composable
fun ShareOptionWithSubtitle(
    isSelected: Boolean,
    modifier: Modifier,
    text: String,
    onClick: (String, Boolean) -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        Box(
            modifier = modifier.width(217.dp).height(297.dp),
        ) {
            val LeftImageID = R.drawable.padded_icon_sample3
            val onImageClick = remember(isSelected, text) { { onClick(text, isSelected) } }
            ScaledResourceImage(
                LeftImageID,
                Modifier.noRippleClickable(onImageClick),
                contentScale = ContentScale.Fit
            )
            LabelContainer(
                modifier = Modifier.align(Alignment.Center).offset(y = (-30).dp)
            ) {
                Text(text)
            }
        }
        val iconRes = if (isSelected) R.drawable.ic_check_circle else R.drawable.ic_circle
        val onIconClick = remember(isSelected, text) { { onClick(text, isSelected) } }

        ResourceIcon(
            iconRes,
            modifier = Modifier.noRippleClickable(onIconClick)
                .align(Alignment.TopEnd)
                .offset(x = (-8).dp, y = 8.dp)
        )
    }
}

/**
 * Stacks a 40 dp icon, a 6 dp gap and a centred caption. The caption copies the ambient text style
 * and overrides only its colour and its 12 sp size, so the other style attributes are inherited.
 */
@Composable
fun ShareIconLabel(modifier: Modifier, iconRes: Int, text: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp, 40.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text,
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                color = Color(android.graphics.Color.parseColor("#151515")),
                fontSize = 12.sp
            )
        )
    }
}

/**
 * showLinkDialog as the compiled callers call it ($changed and the composer first, then the card,
 * the link, the title and onDismiss: ChiefApplyContent, ShareCardComposable); runs the real
 * composable with that composer.
 */
@Suppress("UNUSED_PARAMETER")
fun showLinkDialog(changed: Int, composer: androidx.compose.runtime.Composer, card: ShareCard, linkUrl: String, title: String, onDismiss: () -> Unit) =
    androidx.compose.foundation.runComposable(composer) { showLinkDialog(linkUrl, title, card, onDismiss) }

/**
 * showPermissionShareDialog in the same compiled order ($changed, the composer, the card, the link,
 * the title, onDismiss: ShareCardComposable kind 1); runs the real composable with that composer.
 */
@Suppress("UNUSED_PARAMETER")
fun showPermissionShareDialog(changed: Int, composer: androidx.compose.runtime.Composer, card: ShareCard, linkUrl: String, title: String, onDismiss: () -> Unit) =
    androidx.compose.foundation.runComposable(composer) { showPermissionShareDialog(linkUrl, onDismiss, title, card) }
