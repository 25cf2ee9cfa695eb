package com.belneno.android.ralberix.activity

import com.just.agentweb.AgentWeb

/**
 * The order page's web page (ContentLambda kind 2 stores the page it builds here and reads its web
 * view back): the activity's AgentWeb field keyHandler, which its key handling uses.
 */
internal var OrderWebViewActivity.webPage: AgentWeb?
    get() = keyHandler
    set(value) { keyHandler = value }
