/*
 * Empty Serializable class that declares no fields, so its instances carry no state.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

@Suppress("SpellCheckingInspection")
class StoreDiscount : Serializable
