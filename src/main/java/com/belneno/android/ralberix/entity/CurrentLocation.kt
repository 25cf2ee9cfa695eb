/*
 * Holds a location; every field has a default, so it can be built empty.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

data class CurrentLocation(var latitude : Double = 0.0,var longitude : Double = 0.0,var name : String = "",var cityCode : String = "") : DpOffsetLayer()
