package com.belneno.android.ralberix.entity

import java.io.Serializable

@Suppress("SpellCheckingInspection")
class SortRule(var name: String, var value: String = "") : Serializable
