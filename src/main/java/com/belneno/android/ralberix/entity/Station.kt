package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

@Suppress("SpellCheckingInspection")
class Station : DpOffsetLayer() {
    var id: String? = ""
    var type = 0
    var title: String? = ""
    var address: String? = ""
    var category: String? = ""
    /**
     * location is null by default, unlike the string fields, which start empty.
     */
    var location: Location? = null
    /**
     * adcode and province are non-null, so they can never be assigned null.
     */
    var adcode: String = ""
    var province: String = ""
    var city: String? = ""
    var district: String? = ""

    /** The place's name as the location list shows it: its title. */
    val name: String? get() = title
}
