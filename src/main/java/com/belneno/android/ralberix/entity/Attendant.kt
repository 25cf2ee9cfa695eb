/*
 * Carries one nullable attendant URL string, null until assigned.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class Attendant : DpOffsetLayer() {
    var attendantUrl: String? = null
}
