/*
 * Plain id and name pair; both nullable, though given non-null defaults.
 */
package com.belneno.android.ralberix.entity

class GodClassify {
    var id: Int ? = 0
    var name: String? = ""
}
