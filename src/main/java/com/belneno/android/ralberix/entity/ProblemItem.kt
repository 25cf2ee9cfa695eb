/*
 * Mutable record with answer, title, integer id and pid, an icon typed Any and an optional
 * RouteMap.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ProblemItem : DpOffsetLayer() {
  var answer: String? = null
  var icon: Any? = null
  var id = 0
  var pid = 0
  var title: String? = null

  var routeMap: RouteMap? = null
}
