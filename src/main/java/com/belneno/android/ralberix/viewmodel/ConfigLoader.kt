/*
 * Requests the listed remote configuration sections in one call and copies each returned section's
 * fields into PrefsHolder under fixed keys. It also sets the location SDK key from the map
 * section. ConfigLoader is a suspend function object, so invoking it runs load(), which uses
 * owner.api for the request. Each section is handled on its own and skipped when it is absent, so
 * a missing section leaves previously stored values in place. The callback fires only when the OSS
 * section is present, after its values are saved and before any later section is written.
 */
package com.belneno.android.ralberix.viewmodel

import com.alibaba.fastjson2.JSON
import com.tencent.map.geolocation.TencentLocationManagerOptions
import prefs.PrefsHolder
import util.LogUtil2

/**
 * Holds the view model whose api is called and the action to run once the OSS settings are stored.
 * The secondary constructor takes an extra continuation argument and ignores it.
 */
class ConfigLoader(
    private val owner: LocationViewModel,
    private val callback: () -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(owner: LocationViewModel, callback: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, callback)

    override suspend fun invoke() = load()

    suspend fun load() {

        // Each comma-separated name corresponds to a result.data property read below under its
        // lower-camel name. If getConfig throws, load() exits before any preference is written.
        val result = owner.api
            .getConfig("OssConfig,MapConfig,UserAavatarConfig,UserFeedbackConfig,ActivityOrderConfig,ShopAddConfig,UserGrievanceConfig,WithdrawConfig,ConsumerServiceConfig,InviteConfig,AgreementConfig,FriendRewardConfig,AppConfig,FreshUserTaskConfig,ShopAuditConfig,NewcomerGuideConfig,AndroidConfig,ActivityCreateConfig,TripartiteTradeSwitchConfig,MineConfig")

        LogUtil2.log("-----------result.data = ${result.data}")
        val ossConfig = result.data?.ossConfig
        if (ossConfig != null) {
            LogUtil2.log("----imageBaseUrl is ${ossConfig.imgBaseUrl}")
            ossConfig.imgBaseUrl?.let {
                // A slash is appended before saving, so a base of "cdn" is stored as "cdn/". A
                // base that already ends in "/" ends up with two.
                PrefsHolder.saveString("imagePre",
                    it.plus("/"))
            }
            // Stored as "uploadUrl1", which is separate from the "uploadUrl" key that the avatar
            // section writes below.
            ossConfig.uploadUrl?.let {
                PrefsHolder.saveString("uploadUrl1",it)
            }
            // 仅在拿到 OSS 配置后回调
            callback()
        }


        // The key is read even when mapConfig is missing, but in that case it is only logged.
        val key: String? = result.data?.mapConfig?.key
        LogUtil2.log("------------getConfig() key = " + key)
        // Skipped when the map section is absent, so the location key and "keyMap" keep their old
        // values in that case.
        if (result.data?.mapConfig != null) {
            // Runs whenever the map section exists, even if its key is null, so a null key is
            // passed to the SDK and also saved.
            TencentLocationManagerOptions.setKey(key)
            PrefsHolder.saveString("keyMap", key)
        }




        result.data?.userAavatarConfig?.run {
            LogUtil2.log("------------getConfig() UserAavatarConfig = $this")
            // Unlike the OSS fields above, this field is not null-checked, so a null value goes
            // straight to saveString.
            PrefsHolder.saveString("uploadUrl", this.avatarUploadUrl)
        }
        LogUtil2.log("----result data UserFeedbackConfig is ${result.data?.userFeedbackConfig}")
        result.data?.userFeedbackConfig?.run {
            LogUtil2.log("------------getConfig() UserFeedbackConfig  = $this")
            PrefsHolder.saveString("feedbackImgUrl", this.imgUrl)
        }
        result.data?.shopAddConfig?.run {
            LogUtil2.log("------------getConfig() ShopAddConfig  = $this")
            PrefsHolder.saveString("addShopImgUrl", this.imgUrl)
        }
        result.data?.userGrievanceConfig?.run {
            LogUtil2.log("------------getConfig() UserGrievanceConfig  = $this")
            PrefsHolder.saveString("userGrievanceImgUrl", this.imgUrl)
        }
        // The order-related fields are stored as strings under their own keys. placeOrderTime goes
        // to "timeout" without any conversion.
        result.data?.activityOrderConfig?.run {
            /*-----------------获取超时时间-----------------*/
            PrefsHolder.saveString("timeout", this.placeOrderTime)
            PrefsHolder.saveString("certification", this.certificationUrl)
            PrefsHolder.saveString("evaluateUrl", this.evaluateImgUrl)
            PrefsHolder.saveString("certification_tip",this.submitCertificateTips)
            PrefsHolder.saveString("ordervideoUrl", this.placeOrderVideo)
            PrefsHolder.saveString("evaluateVideoUrl", this.evaluateVideo)
            PrefsHolder.saveString("urgedTime", this.urgedTime)
        }


        println("------getConfig result is ${result}")

        result.data?.withdrawConfig?.run {
            LogUtil2.log("-------config data withDraw Config minMoney = ${this.minMoney}")
            PrefsHolder.saveString("minMoney", this.minMoney)
            PrefsHolder.saveString("aLiPayMaxMoney", this.aLiPayMaxMoney)
            PrefsHolder.saveString("weChatPayMaxMoney", this.weChatPayMaxMoney)
            PrefsHolder.saveString("withdrawLogHighlightText",
                this.withdrawLogHighlightText)
            PrefsHolder.saveString("tips", this.tips)
            PrefsHolder.saveString("refundTips", this.refundTips)
            PrefsHolder.saveString("refundReason", this.refundReason)
            // This is the only value stored as a float rather than a string. For example, "0.05"
            // becomes 0.05f. The isNullOrEmpty check means a missing or empty rate leaves any
            // earlier stored float unchanged.
            if(!this.shopBalanceRate.isNullOrEmpty()){
                val rate = this.shopBalanceRate?.toFloat()!!
                // Written through the raw editor with commit(), which writes synchronously. If
                // PrefsHolder.editor is null, nothing is stored.
                PrefsHolder.editor?.putFloat(
                    "shopBalanceRate",
                    rate
                )?.commit()
            }
            PrefsHolder.saveString("shopBalanceFree",this.shopBalanceFree)

        }
        result.data?.consumerServiceConfig?.run {
            LogUtil2.log("------------getConfig() ConsumerServiceConfig = $this")
            // The whole section is stored as one JSON string rather than field by field. The
            // invite, agreement and shop audit sections below follow the same pattern.
            PrefsHolder.saveString("consumerService", JSON.toJSONString(this))
        }


        //--------------邀请好友返利功能--------------
        LogUtil2.log("-------result data InviteConfig is ${result.data?.inviteConfig}")
        LogUtil2.log("-------InviteConfig ${result.data?.inviteConfig?.sectLeaderRewardRule}")
        result.data?.inviteConfig?.run {
            LogUtil2.log("------------getConfig() InviteConfig = $this")
            LogUtil2.log("-------InviteConfig ${this.sectLeaderRewardRule}")
            PrefsHolder.saveString("key_invite_reward", JSON.toJSONString(this))
        }


        result.data?.agreementConfig?.run {
            LogUtil2.log("------------getConfig() AgreementConfig = $this")
            // The key "key_invite" holds the agreement section, while the invite section is stored
            // under "key_invite_reward".
            PrefsHolder.saveString("key_invite", JSON.toJSONString(this))
        }

        //----------------开启红包得意外惊喜-----------------
        result.data?.friendRewardConfig?.run {
            LogUtil2.log("------------getConfig() FriendRewardConfig = $this")
            PrefsHolder.saveString("key_redPacketMinNum", this.luckyMoneyBatchMinNum)
            PrefsHolder.saveString("key_redPacketBigNum", this.luckyMoneyBigMoney)
        }


        result.data?.appConfig?.run {
            LogUtil2.log("------------getConfig() AppConfig = $this")
            // Comparing with true maps a null flag to false, so both booleans are always written
            // when the section exists.
            PrefsHolder.saveBoolean("key_force_login", forceLogin == true)
            PrefsHolder.saveBoolean("forceBindingPhone", forceBindingPhone == true)
        }

        result.data?.freshUserTaskConfig?.run {
            LogUtil2.log("------------getConfig() FreshUserTaskConfig = $this")
            PrefsHolder.saveString("validTime", validTime)
        }

        result.data?.shopAuditConfig?.run {
            LogUtil2.log("------------getConfig() ShopAuditConfig = $this")
            PrefsHolder.saveString("shopAudit", JSON.toJSONString(this))
        }

        result.data?.newcomerGuideConfig?.run {
            LogUtil2.log("------------getConfig() NewcomerGuideConfig = $this")
            PrefsHolder.saveString("newcomerGuideVideo", newcomerGuideVideo)
            PrefsHolder.saveString("tutorialVideo",
                tutorialVideoUrl)
        }

        result.data?.androidConfig?.run {
            LogUtil2.log("------------getConfig() AndroidConfig = $this")
            // accountLoginSwitch is stored under "loginSwitch", and a null value becomes false.
            PrefsHolder.saveBoolean("loginSwitch", accountLoginSwitch == true)
            PrefsHolder.saveString("auditVersion",auditVersion)
        }

        LogUtil2.log("----result data ActivityCreateConfig is ${result.data?.activityCreateConfig}")
        result.data?.activityCreateConfig?.run {
            LogUtil2.log("------------getConfig() ActivityCreateConfig = $this")
            // Both minimums are converted with toString before saving, so readers of these keys
            // get text rather than numbers.
            PrefsHolder.saveString("activity_pub_minMoney", requireMoneyMin.toString())
            PrefsHolder.saveString("minRebateMoney", rebateMoneyMin.toString())
        }

        result.data?.tripartiteTradeSwitchConfig?.run {
           //第三方交易开关
            LogUtil2.log("------------getConfig() TripartiteTradeSwitchConfig = $this")
            // These four flags are passed without a null fallback, unlike the app and Android
            // switches above.
            PrefsHolder.saveBoolean("withdrawWeChatPaySwitch", withdrawWeChatPaySwitch)
            PrefsHolder.saveBoolean("withdrawAliPaySwitch", withdrawAliPaySwitch)
            PrefsHolder.saveBoolean("payWeChatPaySwitch", payWeChatPaySwitch)
            PrefsHolder.saveBoolean("payAliPaySwitch", payAliPaySwitch)
        }

        result.data?.mineConfig?.run {
            PrefsHolder.saveString("shopImages", shopImages)
        }



    }
}
