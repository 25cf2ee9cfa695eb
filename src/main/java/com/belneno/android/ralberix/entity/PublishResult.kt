/*
 * Serializable holder for one read-only, nullable payBatchNo string that has no setter.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class PublishResult : Serializable {
  val payBatchNo: String? = null
}
