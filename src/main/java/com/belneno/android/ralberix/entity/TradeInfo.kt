/*
 * Open, empty subclass of BaseBean that adds no fields of its own.
 */
package com.belneno.android.ralberix.entity

import base.BaseBean

open class TradeInfo : BaseBean() {
}
