/*
 * Gives static access to the running application instance.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.APP

/** The running application, as the shop-mode dialog asks for it (WMApplication.mm()). */
object WMApplication {
    @JvmStatic
    fun mm(): APP = APP.instance
}
