/*
 * One consultation history entry extending DpOffsetLayer: text content, a creation time string,
 * optional route data and a sender flag that defaults to false.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ConsultHistoryItem : DpOffsetLayer() {
    var content //消息内容(字符串，互动消息，等级变更消息，多选题消息均为String类型，其他消息为Object类型)
            : String? = null
    var createdTime: String? = null
    var routeMap //路由数据：详情:商品id;充值模块：充值金额;
            : RouteMap? = null
    var userQuestion //true:用户提问 false：客服回复
            = false
}
