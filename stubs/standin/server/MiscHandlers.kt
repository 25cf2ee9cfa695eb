// Stand-in for the app's backend (not the real server): messages, feedback, customer service,
// rules, configuration, version check and upload URLs.
package standin.server

import java.util.UUID

private val problems = listOf(
    Triple(101, "0", "报名问题"), Triple(102, "0", "提现问题"),
    Triple(103, "101", "报名后多久要下单？") , Triple(104, "101", "为什么报名失败？"),
    Triple(105, "102", "提现多久到账？"), Triple(106, "102", "最低提现多少？"),
)
private val answers = mapOf(103 to "报名后请在2小时内下单。", 104 to "名额已满或活动暂停时无法报名。",
    105 to "支付宝即时到账，微信需在微信内确认收款。", 106 to "最低提现0.30元。")

private fun answerFor(text: String): Triple<Int, String, String>? =
    problems.firstOrNull { it.first in answers && (text.contains(it.third.take(2)) || it.third.contains(text)) }

fun miscRoutes(r: Router) {
    // The app asks by type "1" (order notices) or "2" (service notices: system and withdrawal messages).
    r.on("GET", "/user/notice/pageNotice") { q ->
        val types = when (q.q("type")) { "1" -> setOf("ORDER"); "2" -> setOf("SYSTEM", "WITHDRAW"); "" -> null; else -> setOf(q.q("type")) }
        q.page(q.store.messages.filter { (it.userId == 0 || it.userId == q.me().id) && (types == null || it.type in types) }.reversed())
            .map { m -> mapOf("id" to m.id, "userId" to m.userId, "title" to m.title, "content" to m.content, "createdTime" to m.createdTime,
                "icon" to "", "platformType" to "", "targetId" to 0, "targetType" to m.type) }
    }
    r.on("POST", "/user/feedback") { q ->
        if (q.b("content").isBlank()) throw ApiError(400, "请填写反馈内容")
        q.store.feedback += mapOf("id" to q.store.nextId(), "userId" to q.me().id, "content" to q.b("content"), "feedbackCode" to q.b("feedbackCode"),
            "targetType" to q.b("targetType"), "targetId" to q.b("targetId"), "imageList" to q.body["imageList"], "createdTime" to now())
        null
    }
    r.open("GET", "/user/feedback/category/listAll") { q ->
        val t = q.q("targetType").toIntOrNull() ?: 1
        listOf("功能异常", "活动问题", "提现问题", "其他").mapIndexed { i, title -> mapOf("title" to title, "targetType" to t, "feedbackCode" to i + 1) }
    }
    r.open("GET", "/user/app/ruleText/{uid}") { q -> mapOf("ruleText" to "【${q.v("uid")}】规则：报名后2小时内下单，上传凭证经商家审核后返利到余额。") }
    r.open("GET", "/user/app/versionUpdate") { q ->
        val v = q.headers["version"].orEmpty()
        mapOf("forceUpdate" to false, "needUpdate" to false, "version" to v.ifEmpty { "1.0.0" }, "downloadUrl" to "", "updateReason" to "")
    }
    r.open("GET", "/user/consumerservice/problem/listProblem") { q ->
        problems.filter { it.second == q.q("pid").ifBlank { "0" } }.take(q.qInt("size", 20))
            .map { mapOf("id" to it.first, "pid" to it.second.toInt(), "title" to it.third, "answer" to answers[it.first], "icon" to null) }
    }
    r.open("GET", "/user/consumerservice/problem/listAllCategory") { _ ->
        problems.map { mapOf("id" to it.first, "pid" to it.second, "title" to it.third, "answer" to answers[it.first], "icon" to if (it.second == "0") "" else null) }
    }
    r.on("POST", "/user/consumer/service/consult") { q ->
        val text = q.b("content").trim()
        if (text.isEmpty()) throw ApiError(400, "请输入问题")
        val hit = answerFor(text)
        val answer = hit?.let { answers[it.first] } ?: "已收到您的问题，人工客服稍后回复。"
        q.store.consults.getOrPut(q.me().id) { mutableListOf() }.apply {
            add(mapOf("content" to text, "createdTime" to now(), "userQuestion" to true))
            add(mapOf("content" to answer, "createdTime" to now(), "userQuestion" to false))
        }
        mapOf("id" to (hit?.first ?: 0), "pid" to (hit?.second?.toInt() ?: 0), "title" to (hit?.third ?: text), "answer" to answer)
    }
    r.on("GET", "/user/consumer/service/history") { q -> q.page((q.store.consults[q.me().id] ?: emptyList<Map<String, Any?>>()).reversed()) }
    r.on("GET", "/user/consumer/service/artificial") { q -> mapOf("link" to "${q.base()}kf?uid=${q.me().id}", "corpid" to "standin") }
    // System configuration: the groups named in configList (all when empty).
    r.open("GET", "/user/config/system/list") { q ->
        val all = mapOf(
            "AppConfig" to mapOf("forceLogin" to false, "forceBindingPhone" to false),
            "AndroidConfig" to mapOf("accountLoginSwitch" to true, "auditVersion" to ""),
            "WithdrawConfig" to mapOf("minMoney" to "0.3", "weChatPayMaxMoney" to "200", "aLiPayMaxMoney" to "5000",
                "tips" to "提现申请提交后即时处理", "shopBalanceFree" to "0", "shopBalanceRate" to "0", "refundReason" to "", "refundTips" to "未消耗的充值可撤回",
                "withdrawLogHighlightText" to ""),
            // Images are served from this server (the app adds the "/").
            "OssConfig" to mapOf("imgBaseUrl" to q.base().trimEnd('/')), "MapConfig" to emptyMap<String, Any>(), "UserAavatarConfig" to emptyMap<String, Any>(),
            "NewcomerGuideConfig" to mapOf("tutorialVideoUrl" to "${q.base()}video/tutorial.mp4"), "ShopAuditConfig" to emptyMap<String, Any>(), "MineConfig" to emptyMap<String, Any>(),
            "AgreementConfig" to emptyMap<String, Any>(), "UserGrievanceConfig" to emptyMap<String, Any>(), "FreshUserTaskConfig" to emptyMap<String, Any>(),
            "ActivityOrderConfig" to emptyMap<String, Any>(), "TripartiteTradeSwitchConfig" to emptyMap<String, Any>(),
            "ActivityCreateConfig" to mapOf("requireMoneyMin" to ACTIVITY_MONEY_MIN.toString(), "rebateMoneyMin" to ACTIVITY_MONEY_MIN.toString()), "ConsumerServiceConfig" to emptyMap<String, Any>(),
            "UserFeedbackConfig" to emptyMap<String, Any>(), "ShopAddConfig" to emptyMap<String, Any>(),
            // The leader's terms, as the leader page lists them: the invite target the leader application checks.
            "FriendRewardConfig" to emptyMap<String, Any>(), "InviteConfig" to mapOf("sectLeaderRewardRule" to "[\"邀请${LEADER_TARGET}位好友\"]"),
        )
        val wanted = q.q("configList").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (wanted.isEmpty()) all else all.filterKeys { it in wanted }
    }
    // An upload URL on this server's /oss/ store (PUT the file there).
    r.on("GET", "/user/oss/preSignedUrl") { q ->
        val suffix = q.q("fileSuffix").ifBlank { "jpg" }.removePrefix(".")
        mapOf("url" to "${q.base()}oss/${q.q("baseUrl").trim('/')}/${UUID.randomUUID()}.$suffix".replace("/oss//", "/oss/"))
    }
}
