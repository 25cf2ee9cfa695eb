// Stand-in for the app's backend (not the real server): balances, withdrawals, bills, payments,
// invites and their rewards, rank and leader rewards, newcomer tasks.
package standin.server

import com.alibaba.fastjson2.JSON

/** The friends a leader must have invited (the leader page's target and rules). */
const val LEADER_TARGET = 10

/** The pay info of [p] as the app reads it (JSON2PayInfo): a balance payment's result, or what it hands to the WeChat / Alipay SDK (whose stand-ins answer unpaid). */
private fun payInfoJson(p: PayOrder, status: String) = JSON.toJSONString(mapOf("payOrderId" to p.id, "outTradeNo" to p.outTradeNo,
    "money" to money(p.money), "tradeType" to p.tradeType, "appId" to "wx-standin", "orderId" to p.id, "payAmount" to p.money,
    "goodsNum" to p.goodsNum, "balancePaidAmount" to 0.0, "invalidTime" to dayAfter(1), "payTarget" to p.payTarget, "title" to "活动充值",
    "tripartiteTradeType" to p.tradeType, "userUnifiedPayStatus" to status, "webPay" to false,
    "tradeInfo" to (if (p.tradeType == "ALI_PAY") mapOf("orderStr" to "standin-order-${p.outTradeNo}")
        else mapOf("sign" to "standin", "nonceStr" to p.outTradeNo, "prepayId" to "prepay-${p.id}", "timestamp" to (System.currentTimeMillis() / 1000).toString(), "orderId" to p.id.toString()))))

private fun friends(q: Req) = q.store.users.values.filter { it.inviteUserId == q.me().id }

/**
 * Newcomer tasks, each with its state for the user as the app reads it: 1 not done, 2 to receive, 3 received.
 * The quiz (id 2, the one the app opens its quiz page for) is answered in the app, which claims it after the last right answer.
 */
private fun freshTasks(q: Req): List<Map<String, Any?>> {
    val u = q.me()
    // The app's task ids: 1 bind the phone, 2 the quiz (answered in the app, which then receives it), 4 a first sign-up.
    val done = mapOf(1 to u.phone.isNotEmpty(), 2 to false, 4 to q.store.orders.values.any { it.userId == u.id })
    return listOf(Triple(1, "绑定手机号", 1.0), Triple(2, "新手答题", 0.5), Triple(4, "首次报名活动", 2.0)).map { (id, title, m) ->
        mapOf("id" to id, "title" to title, "taskExplain" to "完成「$title」可得${money(m)}元", "money" to m, "targetType" to id,
            "targetValue" to "", "status" to if (id in u.freshTasksReceived) 3 else if (done[id] == true) 2 else 1)
    }
}

/** Rank rungs by the number of invited friends. */
private fun rungs(q: Req) = listOf(Triple(1, 1, 1.0), Triple(2, 3, 5.0), Triple(3, 10, 20.0)).map { (id, target, m) ->
    mapOf("id" to id, "title" to "邀请${target}位好友", "targetNum" to target, "money" to m.toInt(), "withdrawalNum" to 0,
        "status" to if (id in q.me().rankReceived) 2 else if (friends(q).size >= target) 1 else 0)
}

private fun withdrawalJson(w: Withdrawal) = mapOf(
    "id" to w.id, "userId" to w.userId, "money" to w.money, "assetAccountType" to w.assetAccountType, "tradeType" to w.tradeType,
    "status" to w.status, "createdTime" to w.createdTime, "updateTime" to w.createdTime, "tradeTime" to w.createdTime,
    "outTradeNo" to w.outTradeNo, "account" to w.account, "title" to "提现", "appId" to "WECHAT_APP_ID", "mchId" to "STANDIN_MCH",
    "packageInfo" to "pkg-${w.outTradeNo}", "isManualCollection" to (w.status == 1), "statusRemark" to (if (w.status == 1) "待收款" else "已到账"),
    "auditReason" to "", "auditTime" to "", "pendingPaymentTime" to "", "reviewTips" to "")

private fun withdrawResult(w: Withdrawal) = mapOf("id" to w.id, "appId" to "WECHAT_APP_ID", "mchId" to "STANDIN_MCH",
    "packageInfo" to "pkg-${w.outTradeNo}", "transferState" to if (w.status == 1) "WAIT_USER_CONFIRM" else "SUCCESS")

private fun billJson(b: Bill, u: User?) = mapOf("id" to b.id, "createdTime" to b.createdTime, "userId" to b.userId, "avatar" to u?.avatar,
    "nickName" to u?.nickName, "title" to b.title, "amount" to kotlin.math.abs(b.amount), "currencyUnitName" to "元", "changeType" to b.changeType,
    "assetAccountType" to b.assetAccountType, "targetId" to b.targetId, "targetName" to null, "tag" to 0)

fun moneyRoutes(r: Router) {
    r.on("GET", "/user/withdraw/order/getConfig") { q ->
        mapOf("withdrawalWeChatPaySwitch" to true, "withdrawalAliPaySwitch" to true,
            "lastWithdrawTradeType" to q.store.withdrawals.values.lastOrNull { it.userId == q.me().id }?.tradeType,
            "explain" to "可提现${money(q.store.balanceOf(q.me(), q.q("assetAccountType")))}元，最低0.30元")
    }
    r.on("POST", "/user/withdraw/order/withdraw") { q ->
        val u = q.me()
        val account = q.b("assetAccountType").ifEmpty { "BALANCE" }
        val amount = q.b("money").toDoubleOrNull() ?: throw ApiError(400, "提现金额错误")
        val trade = q.b("tradeType").ifEmpty { "WECHAT_PAY" }
        if (amount < 0.3) throw ApiError(400, "最低提现0.30元")
        if (amount > q.store.balanceOf(u, account) + 1e-9) throw ApiError(400, "余额不足")
        if (trade == "ALI_PAY" && u.aliPayAccount.isEmpty()) throw ApiError(400, "请先绑定支付宝账号")
        q.store.addBalance(u, account, -amount)
        val w = Withdrawal(q.store.nextId(), u.id, amount, account, trade, if (trade == "ALI_PAY") u.aliPayAccount else u.nickName)
        if (trade == "ALI_PAY") w.status = 2
        q.store.withdrawals[w.id] = w
        q.store.bill(u, -amount, 1, account, "提现", w.id.toString())
        q.store.messages += Message(q.store.nextId(), u.id, "WITHDRAW", "提现申请已提交", "提现${money(amount)}元")
        withdrawResult(w)
    }
    r.on("GET", "/user/withdraw/order/getCollectionOrders") { q ->
        q.store.withdrawals.values.filter { it.userId == q.me().id && it.status == 1 }.map { w ->
            mapOf("appId" to "WECHAT_APP_ID", "mchId" to "STANDIN_MCH", "packageInfo" to "pkg-${w.outTradeNo}", "money" to w.money, "transferState" to "WAIT_USER_CONFIRM")
        }
    }
    r.on("GET", "/user/withdraw/order/getWithdrawPackage/{orderId}") { q ->
        val w = q.store.withdrawals[q.v("orderId").toIntOrNull() ?: -1]?.takeIf { it.userId == q.me().id } ?: throw ApiError(400, "提现单不存在")
        withdrawResult(w) - "id"
    }
    r.on("GET", "/user/withdraw/order/pageOrder") { q ->
        q.page(q.store.withdrawals.values.filter { it.userId == q.me().id && (q.q("accountType").isBlank() || it.assetAccountType == q.q("accountType")) &&
            (q.q("id").isBlank() || it.id.toString() == q.q("id")) }.reversed()).map { withdrawalJson(it) }
    }
    // Takes back money not yet spent from a paid recharge, to the shop balance.
    r.on("POST", "/user/withdraw/order/refund") { q ->
        val p = q.store.payOrders[q.b("payOrderId").toIntOrNull() ?: -1]?.takeIf { it.userId == q.me().id && it.status == 1 } ?: throw ApiError(400, "支付单不存在")
        val m = q.b("money").toDoubleOrNull() ?: throw ApiError(400, "金额错误")
        if (m <= 0 || m > p.money - p.refunded + 1e-9) throw ApiError(400, "超出可撤回金额")
        p.refunded += m
        q.store.addBalance(q.me(), "SHOP_BALANCE", m)
        q.store.bill(q.me(), m, 2, "SHOP_BALANCE", "撤回", p.id.toString())
        "撤回成功"
    }
    r.on("GET", "/user/bill/pageForChangeType") { q ->
        val accounts = q.q("accountTypeList").split(',').filter { it.isNotBlank() }
        q.page(q.store.bills.filter { it.userId == q.me().id && (accounts.isEmpty() || it.assetAccountType in accounts) &&
            (q.q("changeType").isBlank() || it.changeType.toString() == q.q("changeType")) }.reversed()).map { billJson(it, q.me()) }
    }
    r.on("GET", "/user/bill/pageIncomeDetails") { q ->
        val incomes = q.store.bills.filter { it.userId == q.me().id && it.amount > 0 &&
            (q.q("incomeBillType").isBlank() || it.assetAccountType == q.q("incomeBillType")) }
        val (todays, older) = incomes.partition { it.createdTime.startsWith(today()) }
        mapOf("todayAmount" to todays.sumOf { it.amount }, "historyAmount" to incomes.sumOf { it.amount },
            "todayInfo" to q.page(todays.reversed()).map { billJson(it, q.me()) },
            "historyInfo" to older.groupBy { it.createdTime.take(7) }.map { (ym, list) ->
                mapOf("month" to ym, "year" to ym.take(4).toInt(), "monthValue" to ym.drop(5).toInt(), "totalAmount" to list.sumOf { it.amount })
            })
    }
    r.on("GET", "/user/pay/order/getWaitPayOrder") { q ->
        q.store.payOrders.values.lastOrNull { it.userId == q.me().id && it.status == 0 && it.payTarget == q.q("payTarget") && it.targetId == q.q("targetId") }
            ?.let { payInfoJson(it, "TRIPARTITE_PAY_UN_PAY") }
    }
    // BALANCE pays from the shop balance at once; WeChat and Alipay leave an order waiting for the
    // payment SDK (whose stand-in answers unpaid).
    r.on("POST", "/user/pay/order/unifiedPay") { q ->
        val u = q.me()
        val trade = q.b("tripartiteTradeType").ifEmpty { "BALANCE" }
        val (cost, effect) = payable(q, q.b("payTarget"), q.b("targetId"), q.b("goodsNum").toDoubleOrNull()?.toInt() ?: 0)
        val p = PayOrder(q.store.nextId(), u.id, q.b("payTarget"), q.b("targetId"), cost, trade)
        p.goodsNum = q.b("goodsNum").toDoubleOrNull() ?: 0.0
        q.store.payOrders[p.id] = p
        if (trade == "BALANCE") {
            if (cost > u.shopBalance + 1e-9) { p.status = 2; throw ApiError(400, "余额不足") }
            u.shopBalance -= cost; p.status = 1; p.paidTime = now(); effect()
            q.store.bill(u, -cost, 1, "SHOP_BALANCE", "活动支付", p.id.toString())
            payInfoJson(p, "SUCCESS")
        } else payInfoJson(p, "TRIPARTITE_PAY_UN_PAY")
    }
    r.on("DELETE", "/user/pay/order/cancelByTarget") { q ->
        q.store.payOrders.values.filter { it.userId == q.me().id && it.status == 0 && it.payTarget == q.b("payTarget") && it.targetId == q.b("targetId") }
            .forEach { it.status = 2 }
        "已取消"
    }
    r.on("GET", "/user/pay/order/listAllReturnOrder") { q ->
        q.page(q.store.payOrders.values.filter { it.userId == q.me().id && it.status == 1 }.reversed()).map { p ->
            mapOf("id" to p.id, "money" to p.money, "totalMoney" to p.money, "balanceMoney" to p.money - p.refunded, "refundAmount" to p.refunded,
                "refundNum" to if (p.refunded > 0) 1 else 0, "status" to p.status, "createdTime" to p.createdTime, "outTradeNo" to p.outTradeNo,
                "title" to "活动充值", "payType" to p.tradeType, "target" to p.payTarget, "paidTime" to p.paidTime, "invalidTime" to dayAfter(30), "payerAccount" to "")
        }
    }
    r.on("GET", "/user/user/statistics") { q ->
        val u = q.me()
        val orders = q.store.orders.values.filter { it.userId == u.id }
        mapOf("totalOrderNum" to orders.size, "totalSignNum" to orders.size, "totalPlaceOrderNum" to orders.count { it.status >= 4 && it.status != 8 },
            "totalCashback" to money(orders.filter { it.status == 6 }.sumOf { it.activity.rebateMoney }), "totalOneInvite" to friends(q).size.toString(),
            "totalOneReward" to money(q.store.bills.filter { it.userId == u.id && it.assetAccountType == "INVITE_BALANCE" && it.amount > 0 }.sumOf { it.amount }),
            "totalWithdrawalMoney" to money(q.store.withdrawals.values.filter { it.userId == u.id }.sumOf { it.money }))
    }
    r.on("GET", "/user/user/invite/reward/getMyRewardStatistics") { q ->
        val fs = friends(q)
        val rewards = q.store.bills.filter { it.userId == q.me().id && it.assetAccountType == "INVITE_BALANCE" && it.amount > 0 }
        mapOf("userId" to q.me().id, "currentDay" to today(), "totalOneInvite" to fs.size, "todayOneInvite" to fs.count { it.createdTime.startsWith(today()) },
            "totalOneReward" to rewards.sumOf { it.amount }, "todayOneReward" to rewards.filter { it.createdTime.startsWith(today()) }.sumOf { it.amount },
            "totalPlaceOrderNum" to q.store.orders.values.count { o -> fs.any { it.id == o.userId } && o.status >= 4 },
            "totalInviteShopCount" to q.store.shops.values.count { s -> fs.any { it.id == s.ownerId } },
            "todayInviteShopCount" to q.store.shops.values.count { s -> fs.any { it.id == s.ownerId } && s.createdTime.startsWith(today()) })
    }
    r.on("GET", "/user/user/invite/reward/getConfig") { q ->
        mapOf("friendRewardMoney" to 2, "shareLink" to "${q.base()}invite?uid=${q.me().id}", "shareQrLink" to "${q.base()}invite/qr?uid=${q.me().id}",
            "sectLeaderNum" to LEADER_TARGET, "sectLeaderDay" to 30, "viewLuckyMoney" to true, "luckyMoneyMaxTips" to "最高可得20元",
            "rewardRuleList" to listOf("好友完成首单，你得2元", "好友开店，你得5元"), "rewardShopRule" to "好友开店奖励5元")
    }
    r.on("GET", "/user/user/invite/reward/getConfigV2") { q ->
        mapOf("shareLink" to "${q.base()}invite?uid=${q.me().id}", "shareQrLink" to "${q.base()}invite/qr?uid=${q.me().id}", "inviteRewardDesc" to "邀请好友，每位可得2元")
    }
    r.on("GET", "/user/user/invite/getShareUrl") { q ->
        mapOf("shareLink" to "${q.base()}invite?uid=${q.me().id}", "shareQrLink" to "${q.base()}invite/qr?uid=${q.me().id}")
    }
    r.on("GET", "/user/invite/shop/pageShop") { q ->
        val fs = friends(q)
        q.page(q.store.shops.values.filter { s -> fs.any { it.id == s.ownerId } }).map { s ->
            mapOf("id" to s.id, "createdTime" to s.createdTime, "friendId" to s.ownerId, "shopAvatar" to s.avatar, "shopId" to s.id,
                "shopName" to s.name, "totalReward" to 5.0, "userId" to q.me().id)
        }
    }
    r.on("GET", "/user/user/invite/pageFriend") { q ->
        q.page(friends(q)).map { f ->
            mapOf("id" to f.id, "createdTime" to f.createdTime, "userId" to q.me().id, "friendId" to f.id, "friendNickName" to f.nickName,
                "friendAvatar" to f.avatar, "totalReward" to if (q.store.orders.values.any { it.userId == f.id && it.status == 6 }) 2.0 else 0.0)
        }
    }
    r.on("GET", "/user/user/invite/pageFriendOrder") { q ->
        val fs = friends(q).filter { q.q("userId").isBlank() || it.id.toString() == q.q("userId") }
        val rows = fs.map { f ->
            val done = q.store.orders.values.count { it.userId == f.id && it.status == 6 }
            mapOf("id" to f.id, "friendId" to f.id, "friendNickName" to f.nickName, "friendAvatar" to f.avatar, "createdTime" to f.createdTime,
                "completedOrderCount" to done, "totalReward" to if (done > 0) 2.0 else 0.0, "userId" to q.me().id)
        }
        mapOf("totalInviteFriends" to fs.size, "friendCount" to fs.size, "totalValidFriends" to rows.count { (it["completedOrderCount"] as Int) > 0 },
            "totalReward" to rows.sumOf { it["totalReward"] as Double }, "maxReward" to 2.0 * fs.size, "userInviteRelationVOS" to q.page(rows))
    }
    r.on("GET", "/user/rank/reward/getRank") { q ->
        val list = rungs(q)
        mapOf("id" to 1, "startDate" to today(), "endDate" to dayAfter(30), "nowTargetNum" to friends(q).size,
            "totalMoney" to list.sumOf { it["money"] as Int }, "withdrawalNum" to 0, "ranList" to list)
    }
    r.on("POST", "/user/rank/reward/receive/{id}") { q ->
        val rung = rungs(q).firstOrNull { it["id"].toString() == q.v("id") } ?: throw ApiError(400, "奖励不存在")
        if (rung["status"] != 1) throw ApiError(400, if (rung["status"] == 2) "已领取" else "未达成条件")
        q.me().rankReceived += rung["id"] as Int
        val m = (rung["money"] as Int).toDouble()
        q.store.addBalance(q.me(), "INVITE_BALANCE", m)
        q.store.bill(q.me(), m, 2, "INVITE_BALANCE", "排位奖励")
        "领取成功"
    }
    r.on("GET", "/user/sect/leader/info") { q ->
        val u = q.me()
        val n = friends(q).size
        // As the app reads it: 1 inviting until invalidTime (it applies once currentNum reaches targetNum), 2 a leader.
        mapOf("status" to if (u.leaderApplied) 2 else 1,
            "userId" to u.id, "currentNum" to n, "targetNum" to 10, "invalidTime" to "${dayAfter(30)} 23:59:59",
            "rewardWithdrawalStatus" to if (u.rankReceived.contains(101)) 2 else 0, "rewardFreshTaskStatus" to if (u.rankReceived.contains(102)) 2 else 0)
    }
    r.on("POST", "/user/sect/leader/apply") { q ->
        if (q.me().leaderApplied) throw ApiError(400, "已申请")
        if (friends(q).size < LEADER_TARGET) throw ApiError(400, "未达成条件")
        q.me().leaderApplied = true; "申请成功"
    }
    r.on("POST", "/user/sect/leader/receive") { q ->
        if (!q.me().leaderApplied || friends(q).size < LEADER_TARGET) throw ApiError(400, "未达成条件")
        if (!q.me().rankReceived.add(100)) throw ApiError(400, "已领取")
        "领取成功"
    }
    r.on("GET", "/user/sect/leader/currentMonthStatistics") { q ->
        val month = today().take(7)
        val fs = friends(q)
        val ws = q.store.withdrawals.values.filter { w -> fs.any { it.id == w.userId } && w.createdTime.startsWith(month) }
        val tasks = q.store.bills.filter { b -> fs.any { it.id == b.userId } && b.title.startsWith("新人任务") && b.createdTime.startsWith(month) }
        mapOf("userId" to q.me().id, "withdrawalMoney" to ws.sumOf { it.money }, "withdrawalNum" to ws.size,
            "freshUserTaskMoney" to tasks.sumOf { it.amount }, "freshUserTaskNum" to tasks.size)
    }
    r.on("POST", "/user/sect/leader/receiveReward") { q ->
        if (!q.me().leaderApplied) throw ApiError(400, "尚未成为宗主")
        val key = if (q.b("rewardType").contains("FRESH")) 102 else 101
        if (!q.me().rankReceived.add(key)) throw ApiError(400, "已领取")
        q.store.addBalance(q.me(), "INVITE_BALANCE", 10.0)
        q.store.bill(q.me(), 10.0, 2, "INVITE_BALANCE", "宗主奖励")
        "领取成功"
    }
    r.on("GET", "/user/fresh/exercises/listAll") { _ ->
        listOf(mapOf("id" to 1, "title" to "报名后多久内需要下单？", "optionList" to listOf("2小时", "2天"), "answer" to 0),
            mapOf("id" to 2, "title" to "上传凭证后由谁审核？", "optionList" to listOf("平台", "商家"), "answer" to 1))
    }
    r.on("GET", "/user/fresh/task/listAll") { q -> freshTasks(q) }
    r.on("POST", "/user/fresh/task/receive/{id}") { q ->
        val task = freshTasks(q).firstOrNull { it["id"].toString() == q.v("id") } ?: throw ApiError(400, "任务不存在")
        if (task["status"] != 2 && !(task["id"] == 2 && task["status"] == 1)) throw ApiError(400, if (task["status"] == 3) "已领取" else "任务未完成")
        q.me().freshTasksReceived += task["id"] as Int
        q.store.addBalance(q.me(), "BALANCE", task["money"] as Double)
        q.store.bill(q.me(), task["money"] as Double, 2, "BALANCE", "新人任务-${task["title"]}")
        "领取成功"
    }
    r.on("GET", "/user/fresh/user/reward/rewardRedPackage") { q ->
        mapOf("redPackageList" to freshTasks(q).map { mapOf("complete" to (it["status"] != 1), "fetch" to (it["status"] == 3), "money" to (it["money"] as Double).toInt()) })
    }
    r.on("POST", "/user/fresh/lucky/money/receive") { q ->
        if (q.me().luckyReceived) throw ApiError(400, "已领取")
        q.me().luckyReceived = true
        val m = 0.88 + friends(q).size * 0.5
        q.store.addBalance(q.me(), "BALANCE", m)
        q.store.bill(q.me(), m, 2, "BALANCE", "拆红包")
        mapOf("total" to 1 + friends(q).size, "totalMoney" to m,
            "freshUserLuckyMoneyReceiveDetailVOList" to (listOf(q.me()) + friends(q)).map { mapOf("nickname" to it.nickName, "avatar" to it.avatar, "money" to if (it === q.me()) 0.88 else 0.5) })
    }
    r.on("GET", "/user/fresh/lucky/money/getLuckyMoneyStatistics") { q -> "已有${q.store.users.values.count { it.luckyReceived }}人领取红包" }
    r.on("GET", "/user/fresh/task/freshWeChatReward") { q -> mapOf("luckyMoneyFront" to "", "permitReceive" to !q.me().weChatRewardReceived) }
    r.on("POST", "/user/fresh/task/receiveFreshWeChatReward") { q ->
        if (q.me().weChatRewardReceived) throw ApiError(400, "已领取")
        q.me().weChatRewardReceived = true
        val w = Withdrawal(q.store.nextId(), q.me().id, 0.3, "BALANCE", "WECHAT_PAY", q.me().nickName)
        q.store.withdrawals[w.id] = w
        withdrawResult(w)
    }
}
