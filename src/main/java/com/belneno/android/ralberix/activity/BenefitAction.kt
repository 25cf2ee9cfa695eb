package com.belneno.android.ralberix.activity

/**
 * The newcomer-benefit screen's click action under the name NewerBenefitContent builds it by:
 * ActivityCallback (kind 0 refreshes the WeChat money, any other kind closes the screen).
 */
typealias BenefitAction = ActivityCallback
