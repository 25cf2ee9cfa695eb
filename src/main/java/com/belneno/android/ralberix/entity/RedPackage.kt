/*
 * Serializable record of two flags that start false and an integer money that starts at zero.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class RedPackage : Serializable {
  var complete = false
  var fetch = false
  var money = 0
}
