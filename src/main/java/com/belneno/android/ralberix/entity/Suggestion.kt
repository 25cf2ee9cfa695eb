/*
 * Response carrying status, message, request id and a counted list of stations; Gson maps the JSON
 * key request_id onto requestId.
 */
package com.belneno.android.ralberix.entity

import com.google.gson.annotations.SerializedName
import base.BaseBean

data class Suggestion(
    val status: Int,
    val message: String,
    @SerializedName("request_id")
    val requestId: String,
    val count: Int,
    val data: List<Station>
) : BaseBean()
