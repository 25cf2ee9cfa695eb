package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Activity composables as DispatchLambda2's restart branches call them: explicit composer and
// $changed int; each runs the member with the caller's composer.

/** Kind 2: a location row (title, subtitle, click): the member TitleSubtitleItem. */
fun LocationActivity.TitleBar(title: String, subtitle: String, onClick: Function0<Unit>, composer: Composer, changed: Int) =
    runComposable(composer) { TitleSubtitleItem(title, subtitle, onClick) }

/** Kind 3: the banner card at the top of the order page (modifier, text, close): the member ShowBannerCard. */
fun OrderWebViewActivity.TopBar(modifier: Modifier, content: String, onClose: Function0<Unit>, composer: Composer, changed: Int) =
    runComposable(composer) { ShowBannerCard(modifier, content, onClose) }

// The same pieces as ComposeLambdaAdapter's branches call them.

/** A station row of the location list (title, address, click): the member TitleSubtitleItem. */
fun LocationActivity.stationItem(title: String, address: String, onClick: Function0<Unit>, composer: Composer, changed: Int) =
    runComposable(composer) { TitleSubtitleItem(title, address, onClick) }

/** The Meituan web page of [url]: the member renderWebView. */
fun MeiTuanH5Activity.webContent(url: String, composer: Composer, changed: Int) =
    runComposable(composer) { renderWebView(url) }

/** The web page of [url]: the member WebPageContent (already in compiled form). */
fun WebViewActivity.webContent(url: String, composer: Composer, changed: Int) =
    WebPageContent(url, composer, changed)

/** A message row: the member MessageItemCard. */
fun MessageComponents.messageItem(
    item: com.belneno.android.ralberix.entity.MessageItem,
    viewModel: com.belneno.android.ralberix.viewmodel.MessageViewModel,
    composer: Composer,
    changed: Int,
) = runComposable(composer) { MessageItemCard(item, viewModel) }
