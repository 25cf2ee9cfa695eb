/*
 * Declares reusable Compose widgets: icon buttons and cards, confirm and edit dialogs, an HTML
 * text view, a loading overlay, text and image helpers, and numbered-row layouts. JvmName with
 * JvmMultifileClass merges these top-level functions into one Java facade class with the other
 * files that share this JvmName. The widgets keep no shared state. Click handling goes through the
 * clickableNoRipple extension. Images load through Coil's AsyncImage, with failures printed to
 * standard output.
 */
@file:JvmName("RalbeRixComposables")
@file:JvmMultifileClass

package com.belneno.android.ralberix.common

import android.net.Uri
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.core.text.HtmlCompat
import app.ui.cards.ComposableLayouts
import coil3.compose.AsyncImage
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Scale
import coil3.size.Size
import com.belneno.android.ralberix.R
import util.clickableNoRipple

/**
 * Draws an elevated card holding the icon, with the label below, inside ButtonLayout. The caller's
 * modifier gets the click handler added, so a tap anywhere in the layout calls onClick.
 */
@Composable
fun ActionButton(
    iconRes: Int,
    content: String,
    textColor: Color = Color(0xFF666666),
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 11.sp,
    elevation: Float = 3f,
    onClick: () -> Unit = {},
) {
    ComposableLayouts.ButtonLayout(
        modifier = modifier.clickableNoRipple { onClick() }
    ) {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null)
        }
        Text(
            text = content,
            color = textColor,
            fontSize = fontSize,
        )
    }
}

/**
 * Same structure as ActionButton, but it takes no modifier, so the click target is a bare Modifier
 * and callers cannot size or position it.
 */
@Composable
fun SmallActionButton(
    iconRes: Int,
    text: String,
    textColor: Color,
    fontSize: TextUnit = 11.sp,
    elevation: Float = 3f,
    onClick: () -> Unit,
) {
    ComposableLayouts.ButtonLayout(
        modifier = Modifier.clickableNoRipple { onClick() }
    ) {
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null)
        }
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
        )
    }
}

/**
 * Two modifiers go to different places. modifier carries the click and wraps the whole CardLayout,
 * while outerModifier is applied only to the inner elevated Card around the icon.
 */
@Composable
fun InfoCard(
    modifier: Modifier,
    outerModifier: Modifier,
    iconRes: Int,
    content: String,
    textColor: Color = Color(0xFF666666),
    elevation: Float,
    onClick: () -> Unit,
) {
    ComposableLayouts.CardLayout(
        modifier = modifier.clickableNoRipple { onClick() }
    ) {
        Card(
            modifier = outerModifier,
            elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        ) {
            Image(painter = painterResource(iconRes), contentDescription = null)
        }
        Text(
            text = content,
            color = textColor,
        )
    }
}

@Composable
fun ConfirmDialog(
    title: String,
    content: String,
    label: String = "确定",
    cancelLabel: String = "取消",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // The button wiring is crossed: a dismiss request from the window (back press or outside tap)
    // calls onCancel, the cancel-labelled button calls onDismiss, and the confirm button calls
    // onConfirm. onDismiss and onCancel default to no-ops, so unless a caller passes them, neither
    // closes the dialog; the caller must hide it through its own state.
    Dialog(onDismissRequest = onCancel) {
        Column {
            Text(text = title)
            Text(text = content)
            Row {
                TextButton(onClick = onDismiss) {
                    Text(text = cancelLabel)
                }
                TextButton(onClick = onConfirm) {
                    Text(text = label)
                }
            }
        }
    }
}

@Composable
fun CustomDialog(
    title: String,
    content: @Composable () -> Unit,
    label: String = "确定",
    cancelLabel: String = "取消",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit = {}
) {
    // Same layout and the same crossed wiring as ConfirmDialog, but any composable body goes
    // between title and buttons, and onDismiss has no default.
    Dialog(onDismissRequest = onCancel) {
        Column {
            Text(text = title)
            content()
            Row {
                TextButton(onClick = onDismiss) {
                    Text(text = cancelLabel)
                }
                TextButton(onClick = onConfirm) {
                    Text(text = label)
                }
            }
        }
    }
}


@Composable
fun HtmlText(
    modifier: Modifier = Modifier, html: String, alpha: Float
) {
    Box(modifier = modifier) {
        // alpha is set only once, in factory, when the TextView is created. update reassigns only
        // the text, so a later alpha change does not reach an existing view.
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks.
        AndroidView(
            factory = { context ->
                TextView(context).apply {
                    this.alpha = alpha
                }
            },
            update = {
                it.text =
                    HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        )
    }
}

@Composable
fun EditDialog(
    title: String,
    textHint: String = "",
    content: @Composable () -> Unit = {},
    cancelLabel: String = "取消",
    label: String = "确定",
    onClickCancel: () -> Unit,
    onClickSubmit: () -> Unit,
) {
    // A plain Box, not a Dialog window, so it renders inline wherever it is placed. Box stacks its
    // children in order, so the CardLayout below draws over the full-width image pinned to the
    // top.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .background(Color.White)
    ) {
        ComposableLayouts.ResourceImage(
            2131689565,
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            ContentScale.FillWidth
        )
        ComposableLayouts.CardLayout(
            modifier = Modifier
                .background(Color.Transparent, RoundedCornerShape(8.dp))
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 20.dp)
        ) {
            Text(text = title)
            // textHint is shown as ordinary text above content; it is not wired to any input
            // field.
            Text(text = textHint)
            content()
            Row {
                TextButton(onClick = onClickCancel) {
                    Text(text = cancelLabel)
                }
                TextButton(onClick = onClickSubmit) {
                    Text(text = label)
                }
            }
        }
    }
}

@Composable
fun LoadingOverlay(
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(alpha = 0.3f)
) {
    // Fills the parent with the translucent colour and centres a progress spinner over whatever
    // lies beneath.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color)
            .clickable(enabled = false) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun StyledTextField(
    value: AnnotatedString,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    textColor: Color = Color.Gray,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = fontSize,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    maxLines: Int = 1,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    textStyle: TextStyle,
) {
    val content: @Composable () -> Unit = {
        Text(
            text = value,
            color = textColor,
            fontSize = fontSize,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            maxLines = maxLines,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            style = textStyle,
        )
    }
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // Keyed on density and layout direction, so a new measurer is built when either changes.
    val textMeasurer = remember(density, layoutDirection) {
        TextMeasurer(fontFamilyResolver, density, layoutDirection)
    }
    // The measurement is cached per text value and textStyle. Its result only raises the layout
    // height and never changes what is drawn.
    val measuredText = remember(value, textStyle) {
        derivedStateOf { textMeasurer.measure(value, style = textStyle, softWrap = softWrap) }
    }
    // _value is the slot id passed to subcompose. Each time a non-null urlAnnotation triggers the
    // effect below, _value increases, the id changes, and the text is composed afresh in a new
    // slot instead of reusing the old one.
    var _value by remember { mutableStateOf(0) }
    var urlAnnotation by remember { mutableStateOf<AnnotatedString.Range<String>?>(null) }
    LaunchedEffect(urlAnnotation) {
        if (urlAnnotation != null) _value++
    }
    // clipToBounds keeps any drawing outside the reported size from showing.
    SubcomposeLayout(modifier = modifier.clipToBounds()) { constraints ->
        val placeable = subcompose(_value) {
            Box(modifier = textModifier) {
                content()
            }
        }.first().measure(constraints)
        // The taller of the two wins. For example, if the composed text measures 40px but
        // textMeasurer reports 56px, the layout is 56px tall with the text placed at the top and
        // 16px of empty space below. Width always comes from the composed text alone.
        val height = maxOf(placeable.height, measuredText.value.size.height)
        layout(placeable.width, height) {
            placeable.place(0, 0)
        }
    }
}

@Composable
fun UrlImage(
    modifier: Modifier,
    url: String,
    scale: ContentScale = ContentScale.Crop,
    placeholder: Int = R.drawable.five,
) {
    // Logs every composition's URL to standard output before loading.
    println("-----imageUrl is $url")
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url.trim())
            .crossfade(true)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    println("-----image load error ${result.throwable}")
                }
            })
            .build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(placeholder),
        contentScale = scale,
    )
}

@Composable
fun FillImage(
    modifier: Modifier,
    url: String,
    scale: ContentScale,
) {
    println("-----imageUrl1 is $url")
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url.trim())
            .crossfade(true)
            .size(Size.ORIGINAL)
            .scale(Scale.FILL)
            .listener(object : ImageRequest.Listener {
                override fun onError(request: ImageRequest, result: ErrorResult) {
                    println("-----image load error ${result.throwable}")
                }
            })
            .build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.five),
        contentScale = scale,
    )
}

@Composable
fun NumberedRow(index: Int, showLine: Boolean, height: Int) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .width(20.dp)
            .height(with(density) { height.toDp() }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(Color(0xFFFF3333)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${index + 1}",
                color = Color.White,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
            )
        }
        // weight(1f) gives the line whatever column height remains below the 20dp circle. The
        // background is drawn inside the 4dp vertical padding. For example, height 100px at
        // density 2 gives a 50dp column: the line gets 30dp, of which 22dp is coloured.
        if (showLine) {
            // Connector line filling the rest of the height
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .padding(vertical = 4.dp)
                    .background(Color(0xFFFF3333))
                    .weight(1f)
                    .width(1.dp)
            ) {}
        }
    }
}


@Composable
fun LabeledSection(alpha: Float, index: Int, focused: Boolean, content: @Composable () -> Unit) {
    // Remembered with no keys, so the same policy is reused across recompositions. It lays the
    // children out in a row from the start edge.
    val measurePolicy = remember {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map {
                // Minimums are cleared so each child can take its natural size, but each child
                // still gets the full maximum width rather than what remains after earlier
                // children.
                it.measure(constraints.copy(minWidth = 0, minHeight = 0))
            }
            // The total width is the sum of the children's widths and the height is the tallest
            // child. For example, children 113px and 40px wide and 30px and 20px tall give a
            // 153x30 layout, with the second child at x = 113. With no children, the result is
            // 0x0.
            val width = placeables.sumOf { it.width }
            val height = placeables.maxOfOrNull { it.height } ?: 0
            layout(width, height) {
                var x = 0
                placeables.forEach {
                    it.placeRelative(x, 0)
                    x += it.width
                }
            }
        }
    }
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .alpha(alpha)
                    .padding(end = 13.dp)
            ) {
                content()
            }
            SubcomposeLayout(
                modifier = Modifier
                    .alpha(alpha)
                    .width(40.dp)
            ) { constraints ->
                val placeables = subcompose(index) {
                    Text(
                        text = "${index + 1}",
                        color = if (focused) Color.Green else Color.White,
                    )
                }.map { it.measure(constraints) }
                val height = placeables.maxOfOrNull { it.height } ?: 0
                layout(constraints.maxWidth, height) {
                    placeables.forEach { it.placeRelative(0, 0) }
                }
            }
        },
        measurePolicy = measurePolicy
    )
}

// 图片来源可以是Uri或者Int资源的图片
@Composable
fun ImageFromSource(
    source: Any, // Uri or Int
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Int = R.drawable.badge_item_leaf,
    error: Int = R.drawable.badge_item_leaf
) {
    val context = LocalContext.current
    // The request is rebuilt only when source changes. Uri and Int sources get identical requests;
    // any other type throws IllegalArgumentException during composition.
    val imageRequest = remember(source) {
        when (source) {
            is Uri -> {
                ImageRequest.Builder(context)
                    .data(source)
                    .crossfade(true)
                    .build()
            }

            is Int -> {
                ImageRequest.Builder(context)
                    .data(source)
                    .crossfade(true)
                    .build()
            }

            else -> throw IllegalArgumentException("Unsupported image type: $source")
        }
    }

    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * Wraps the existing clickableNoRipple extension in composed, so the modifier is built inside the
 * composition of each element it is applied to.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickableNoRipple(onClick)
}
