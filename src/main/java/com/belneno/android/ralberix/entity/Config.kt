/*
 * Serializable bundle of configuration sections, with one nullable property per section, each null
 * until it is filled in. The capitalised property names match their section types. toString
 * renders the whole bundle as JSON through fastjson2, so printing a Config shows every section
 * that is set.
 */
package com.belneno.android.ralberix.entity

import com.alibaba.fastjson2.JSON

import java.io.Serializable

/**
 * Description: 配置列表
 */
class Config : Serializable {
    //appconfig
    var AppConfig: AppConfig? = null

    //android配置
    var AndroidConfig: AndroidConfig? = null

    //ossconfig
    var OssConfig: OssConfig? = null

    //mapconfig
    var MapConfig: MapConfig? = null

    //user 头像列表
    var UserAavatarConfig: UserAavatarConfig? = null

    //app款商户接单&店员入驻新手指导
    var NewcomerGuideConfig: NewcomerGuideConfig? = null

    //应用市场审核店铺名
    var ShopAuditConfig: ShopAuditConfig? = null

    //我的页面预警展示
    var MineConfig: MineConfig? = null

    //协议列表
    var AgreementConfig: AgreementConfig? = null

    //用户投诉配置
    var UserGrievanceConfig: UserGrievanceConfig? = null

    var FreshUserTaskConfig: FreshUserTaskConfig? = null

    //活动下单配置（每日一抢，优惠券）
    var ActivityOrderConfig: ActivityOrderConfig? = null

    //三方交易开关配置
    var TripartiteTradeSwitchConfig: TripartiteTradeSwitchConfig? = null

    //提现配置
    var WithdrawConfig: WithDrawConfig? = null

    var ActivityCreateConfig: ActivityCreateConfig? = null

    //消费者服务配置
    var ConsumerServiceConfig: ConsumerServiceConfig? = null

    //客人意见反馈
    var UserFeedbackConfig: UserFeedbackConfig? = null

    //店铺管理门店第三步预览配置
    var ShopAddConfig: ShopAddConfig? = null

    //拆红包配置
    var FriendRewardConfig: OpenRedPacketConfig? = null

    //宗主奖励配置
    var InviteConfig: SectLeaderRewardInfo? = null

    /**
     * Replaces the default identity-style text, so logging or string-templating a Config yields
     * its JSON form.
     */
    override fun toString(): String {
        // Serialises through the properties of every section, so any exception the serialiser
        // raises comes out of toString.
        return JSON.toJSONString(this)
    }
}
