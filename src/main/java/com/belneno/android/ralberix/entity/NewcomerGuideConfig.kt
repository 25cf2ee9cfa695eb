/*
 * Holds the newcomer guide and tutorial video fields, both null until set.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class NewcomerGuideConfig : DpOffsetLayer() {
    var newcomerGuideVideo: String? = null
    var tutorialVideoUrl: String? = null
}
