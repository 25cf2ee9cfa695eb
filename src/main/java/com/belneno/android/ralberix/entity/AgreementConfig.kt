/*
 * Serializable holder for five agreement values, each a nullable string.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class AgreementConfig : Serializable {
    var registerAgreement: String? = null
    var privacyAgreement: String? = null
    var tripartiteIntegrationAgreement: String? = null
    var userCancelAgreement: String? = null
    var shopAgreement: String? = null

    /**
     * The sole constructor takes all five arguments in declaration order; with no no-argument
     * form, each must be passed, even as null.
     */
    constructor(
        registerAgreement: String?,
        privacyAgreement: String?,
        tripartiteIntegrationAgreement: String?,
        userCancelAgreement: String?,
        shopAgreement: String?
    ) {
        this.registerAgreement = registerAgreement
        this.privacyAgreement = privacyAgreement
        this.tripartiteIntegrationAgreement = tripartiteIntegrationAgreement
        this.userCancelAgreement = userCancelAgreement
        this.shopAgreement = shopAgreement
    }
}
