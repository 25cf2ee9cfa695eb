/*
 * Serializable holder for one nullable url string, null until assigned.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class PreSignedUrl : Serializable {
  var url: String? = null
}
