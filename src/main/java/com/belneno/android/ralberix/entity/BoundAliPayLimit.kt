/*
 * Serializable pair of nullable counts: a limit and the user's count.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

/**
 * 绑定支付宝次数限制
 */
class BoundAliPayLimit : Serializable{
    var limitNum:Int? = null
    var userNum:Int? = null
}
