/*
 * Serializable config carrying one nullable validTime string, set only through the constructor.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class FreshUserTaskConfig (var validTime: String?) : Serializable {
}
