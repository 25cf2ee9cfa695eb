/*
 * Extension properties on Config that give each section the bean name ConfigLoader reads. Each
 * getter returns the section Config stores under the capitalized backend key, so a lookup such as
 * config.ossConfig resolves to the OssConfig section.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.Config

// Config keeps its sections under the JSON keys the backend sends ("OssConfig", ...); ConfigLoader
// reads them under the bean names (ossConfig, ...). These join the two.

val Config.appConfig get() = AppConfig
/**
 * These getters have no backing field and compute nothing, so each read goes back to Config and
 * sees a section replaced there at once.
 */
val Config.androidConfig get() = AndroidConfig
val Config.ossConfig get() = OssConfig
val Config.mapConfig get() = MapConfig
val Config.userAavatarConfig get() = UserAavatarConfig
val Config.newcomerGuideConfig get() = NewcomerGuideConfig
val Config.shopAuditConfig get() = ShopAuditConfig
val Config.mineConfig get() = MineConfig
val Config.agreementConfig get() = AgreementConfig
val Config.userGrievanceConfig get() = UserGrievanceConfig
val Config.freshUserTaskConfig get() = FreshUserTaskConfig
val Config.activityOrderConfig get() = ActivityOrderConfig
val Config.tripartiteTradeSwitchConfig get() = TripartiteTradeSwitchConfig
val Config.withdrawConfig get() = WithdrawConfig
val Config.activityCreateConfig get() = ActivityCreateConfig
val Config.consumerServiceConfig get() = ConsumerServiceConfig
val Config.userFeedbackConfig get() = UserFeedbackConfig
val Config.shopAddConfig get() = ShopAddConfig
val Config.friendRewardConfig get() = FriendRewardConfig
val Config.inviteConfig get() = InviteConfig
