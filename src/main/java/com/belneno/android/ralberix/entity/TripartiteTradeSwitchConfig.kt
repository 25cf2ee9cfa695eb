/*
 * Serializable set of four switches for paying and withdrawing through two third-party channels;
 * every switch defaults to enabled.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class TripartiteTradeSwitchConfig(
    //微信支付开关
    var payWeChatPaySwitch: Boolean = true,
    //支付宝支付开关
    var payAliPaySwitch: Boolean = true,
    //微信提现开关
    var withdrawWeChatPaySwitch: Boolean = true,
    //支付宝提现开关
    var withdrawAliPaySwitch: Boolean = true
) : Serializable
