package com.belneno.android.ralberix.entity

import java.io.Serializable

@Suppress("SpellCheckingInspection")
class SortRule(var name: String, var value: String = "") : Serializable {
    /** The default-argument constructor as the compiled Java callers call it: bit 2 of mask takes value's default. */
    constructor(name: String, value: String?, mask: Int, marker: Any?) : this(name, if (mask and 2 != 0 || value == null) "" else value)
}
