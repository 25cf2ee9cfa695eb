/*
 * Serializable wrapper around a nullable list of RedPackage entries, null until set.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class RedPacketBenefit : Serializable {
  var redPackageList: List<RedPackage>? = null
}
