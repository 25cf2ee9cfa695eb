/*
 * Serializable order counts for three platforms, each a nullable Int that starts at 0.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class PlateFormData : Serializable {
    var meiTuanCount: Int? = 0
    var eleCount: Int? = 0
    var jdCount: Int? = 0
}
