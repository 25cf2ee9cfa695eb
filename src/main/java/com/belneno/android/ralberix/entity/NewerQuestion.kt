/*
 * Serializable quiz question with its options and an Int answer; every constructor argument has a
 * default, so a no-argument instance is possible.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class NewerQuestion(
    var id: Int = 0,
    var title: String? = null,
    var optionList: List<String>? = null,
    var answer: Int = 0
) : Serializable {
    override fun toString(): String {
        return "NewerQuestion(id=$id, title=$title, optionList=$optionList, answer=$answer)"
    }
}
