/*
 * Mutable holder of one nullable Baidu value that extends DpOffsetLayer.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class RouteMap : DpOffsetLayer() {
  var baidu: Baidu? = null
}
