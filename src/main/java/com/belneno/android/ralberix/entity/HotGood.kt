/*
 * Serializable product card: name, special and original prices kept as strings, and cover image.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class HotGood(
    // 名称
    var name: String?=null,
    // 特价格
    var actPrice: String?=null,
    // 原价
    var oriPrice: String?=null,
    // 封面
    var picUrl: String?=null):
Serializable{}
