/*
 * Serializable holder for shopImages, null unless passed in or set later.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MineConfig(
    var shopImages: String? = null
) : Serializable
