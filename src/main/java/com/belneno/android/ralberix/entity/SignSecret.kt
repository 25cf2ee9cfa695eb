/*
 * Mutable DpOffsetLayer subclass holding four nullable strings, each starting null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

@Suppress("SpellCheckingInspection")
class SignSecret : DpOffsetLayer() {
    var decodeUserRe: String? = null
    var userRe: String? = null
    var decodeUserReVe: String? = null
    var userReVe: String? = null
}
