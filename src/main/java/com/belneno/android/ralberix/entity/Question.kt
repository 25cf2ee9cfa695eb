/*
 * Immutable serializable pair of a non-null id and content, with data-class equality and copy.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

data class Question(val id: String, val content: String) : Serializable
