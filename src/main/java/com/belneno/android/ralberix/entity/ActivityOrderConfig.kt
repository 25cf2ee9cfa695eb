/*
 * Serializable set of order-flow settings, every one a nullable string.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ActivityOrderConfig : Serializable {
    var placeOrderTime: String? = null
    var certificationUrl: String? = null
    var submitCertificateTips: String? = null
    var evaluateImgUrl: String? = null
    var placeOrderVideo: String? = null
    var evaluateVideo: String? = null
    var urgedTime: String? = null

    /**
     * The only constructor takes all seven values in declaration order, so no instance can be made
     * without passing each one, though any may be null.
     */
    constructor(
        placeOrderTime: String?,
        certificationUrl: String?,
        submitCertificateTips: String?,
        evaluateImgUrl: String?,
        placeOrderVideo: String?,
        evaluateVideo: String?,
        urgedTime: String?
    ) {
        this.placeOrderTime = placeOrderTime
        this.certificationUrl = certificationUrl
        this.submitCertificateTips = submitCertificateTips
        this.evaluateImgUrl = evaluateImgUrl
        this.placeOrderVideo = placeOrderVideo
        this.evaluateVideo = evaluateVideo
        this.urgedTime = urgedTime
    }
}
