/*
 * Serializable result of a version check, with needUpdate and forceUpdate both defaulting to
 * false.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class VersionUpdate : Serializable {
    var forceUpdate: Boolean = false
    var version: String? = null
    var needUpdate: Boolean = false
    var downloadUrl: String? = null
    var updateReason: String? = null
}
