/*
 * Holds one nullable list of keyword strings and, having no supertype, does not implement
 * Serializable.
 */
package com.belneno.android.ralberix.entity

class SearchRecommend {

  var searchKeywordList: List<String>? = null
}
