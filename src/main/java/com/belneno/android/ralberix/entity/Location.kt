/*
 * Serializable latitude and longitude pair with data-class value equality.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

data class Location(var lat: Double, var lng: Double) : Serializable
