/*
 * Serializable pair of a nullable id, which starts at 0, and a name, which starts empty.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

@Suppress("SpellCheckingInspection")
class StoreClassify : Serializable {
    var id: Int? = 0
    var name: String? = ""
}
