/*
 * Named group of platform shop entries; the list and its elements may each be null.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class PlateformStore : Serializable {
    var name: String? = null
    var valueList: List<PlateFormInfo?>? = null
}
