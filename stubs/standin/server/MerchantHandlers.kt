// Stand-in for the app's backend (not the real server): a merchant's shops and activities, publishing,
// pausing, pay batches and the merchant statistics.
package standin.server

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONObject

/** The least paid and rebate amount of an activity (the app's publish form reads it from the system config). */
const val ACTIVITY_MONEY_MIN = 1

private fun Req.ownShop(id: String): Shop =
    store.shops[id.toIntOrNull() ?: -1]?.takeIf { it.ownerId == me().id } ?: throw ApiError(400, "店铺不存在")

private fun Req.ownActivity(id: String): Activity =
    store.activities[id.toIntOrNull() ?: -1]?.takeIf { store.shops[it.shopId]?.ownerId == me().id } ?: throw ApiError(400, "活动不存在")

private fun Req.myShops(): List<Shop> = store.shops.values.filter { it.ownerId == me().id }

fun quotaJson(s: Store, shop: Shop): Map<String, Any?> {
    val acts = s.activities.values.filter { it.shopId == shop.id }
    val orders = s.orders.values.filter { it.shop === shop }
    return mapOf("userShopId" to shop.id, "id" to shop.id, "shopId" to shop.id, "shopName" to shop.name,
        // A shop's status as the app's shop lists number it: 1 in audit, 3 approved, 4 audit failed, 5 deleted.
        "status" to (if (shop.deleted) 5 else listOf(1, 3, 4)[shop.status]),
        "platformType" to shop.platformType, "businessTime" to "10:00-22:00", "createdTime" to shop.createdTime, "avatar" to shop.avatar,
        "auditReason" to (if (shop.status == 2) "信息不完整" else null), "deleteTime" to shop.deleteTime, "predictedAuditTime" to dayAfter(1),
        "activityCountIng" to acts.count { it.status == 1 }, "totalActivityCount" to acts.size,
        "totalInventory" to acts.sumOf { it.totalInventory }, "totalCurrentInventory" to acts.sumOf { it.currentInventory },
        "totalOrderIng" to orders.count { it.status in 1..4 }, "totalSuccessNum" to orders.count { it.status == 6 },
        "totalViewsNum" to acts.sumOf { it.viewNum }, "totalEnterShopNum" to acts.sumOf { it.enterShopNum },
        "totalRebateAmount" to orders.filter { it.status == 6 }.sumOf { it.activity.rebateMoney }.toInt())
}

fun activityItemJson(s: Store, a: Activity) = mapOf(
    "activityId" to a.id, "startDay" to a.startDay, "endDay" to a.endDay, "times" to a.times.joinToString(","),
    "everydayInventory" to a.everydayInventory, "totalInventory" to a.totalInventory, "requireMoney" to a.requireMoney,
    "rebateMoney" to a.rebateMoney, "shopId" to a.shopId, "shopName" to s.shops[a.shopId]?.name, "type" to a.type,
    "platformType" to s.shops[a.shopId]?.platformType)

fun merchantActivityJson(s: Store, a: Activity): Map<String, Any?> {
    val orders = s.orders.values.filter { it.activity === a }
    return mapOf("id" to a.id, "shopId" to a.shopId, "shopName" to s.shops[a.shopId]?.name, "avatar" to s.shops[a.shopId]?.avatar,
        "type" to a.type, "platformType" to s.shops[a.shopId]?.platformType, "status" to a.status, "pauseStatus" to a.pauseStatus,
        "requireMoney" to a.requireMoney, "rebateMoney" to a.rebateMoney, "everydayInventory" to a.everydayInventory,
        "totalInventory" to a.totalInventory, "currentInventory" to a.currentInventory, "startDay" to a.startDay, "endDay" to a.endDay,
        // The app reads a merchant activity's times as a JSON array within a string.
        "times" to JSON.toJSONString(a.times), "viewNum" to a.viewNum, "enterShopNum" to a.enterShopNum, "successNum" to orders.count { it.status == 6 },
        "countIng" to orders.count { it.status in 1..3 }, "countAuditIng" to orders.count { it.status == 4 },
        "payBatchNo" to a.payBatchNo, "totalMoney" to (a.totalInventory * a.rebateMoney).toInt())
}

/** What paying for [payTarget]/[targetId] costs, and what paying does. */
fun payable(q: Req, payTarget: String, targetId: String, goodsNum: Int): Pair<Double, () -> Unit> = when (payTarget) {
    "RECHARGE_ACTIVITY" -> {
        val acts = q.store.activities.values.filter { it.payBatchNo == targetId && it.status == 0 && q.store.shops[it.shopId]?.ownerId == q.me().id }
        if (acts.isEmpty()) throw ApiError(400, "没有待支付的活动")
        acts.sumOf { it.totalInventory * it.rebateMoney } to { acts.forEach { it.status = 1 } }
    }
    "ACTIVITY_INVENTORY" -> {
        val a = q.ownActivity(targetId)
        if (goodsNum <= 0) throw ApiError(400, "数量错误")
        goodsNum * a.rebateMoney to { a.totalInventory += goodsNum; a.currentInventory += goodsNum }
    }
    "ACTIVITY_REBATE" -> {
        val a = q.ownActivity(targetId)
        if (goodsNum <= 0) throw ApiError(400, "金额错误")
        goodsNum.toDouble() * a.currentInventory to { a.rebateMoney += goodsNum }
    }
    else -> throw ApiError(400, "不支持的支付类型")
}

fun merchantRoutes(r: Router) {
    r.on("POST", "/user/shop/addShop") { q ->
        val name = q.b("shopName").ifEmpty { q.b("name") }.trim()
        if (name.isEmpty()) throw ApiError(400, "店铺名称不能为空")
        val shop = Shop(q.store.nextId(), q.me().id, name, q.b("lat").toDoubleOrNull() ?: q.me().lat, q.b("lon").toDoubleOrNull() ?: q.me().lon,
            q.b("platformType").ifEmpty { "MEI_TUAN" }, q.b("shopCategorySystemId").toIntOrNull() ?: 1)
        q.b("address").takeIf { it.isNotEmpty() }?.let { shop.address = it }
        q.store.shops[shop.id] = shop
        shop.id
    }
    // Shops given by QR code or link wait for review (status 0): nothing here can read the link.
    r.on("POST", "/user/shop/qrOrLink") { q ->
        val items = q.body.getJSONArray("addShop")
        if (items == null || items.isEmpty()) throw ApiError(400, "请添加店铺")
        items.map { it as JSONObject }.map { item ->
            val shop = Shop(q.store.nextId(), q.me().id, item.getString("shopName") ?: item.getString("name") ?: "新店铺",
                q.me().lat, q.me().lon, item.getString("platformType") ?: "MEI_TUAN", 1)
            shop.status = 0
            q.store.shops[shop.id] = shop
            shop.id
        }
    }
    r.on("DELETE", "/user/shop/delete/{userShopId}") { q ->
        val shop = q.ownShop(q.v("userShopId"))
        shop.deleted = true; shop.deleteTime = now()
        q.store.activities.values.filter { it.shopId == shop.id }.forEach { it.status = 2 }
        "删除成功"
    }
    r.on("DELETE", "/user/shop/deleteForUnAudit/{userShopId}") { q ->
        val shop = q.ownShop(q.v("userShopId"))
        if (shop.status == 1) throw ApiError(400, "已审核的店铺不可删除")
        q.store.shops.remove(shop.id); "删除成功"
    }
    r.on("PUT", "/user/shop/modifyShop") { q ->
        val shop = q.ownShop(q.b("userShopId"))
        q.b("shopName").trim().takeIf { it.isNotEmpty() }?.let { shop.name = it }
        q.b("address").takeIf { it.isNotEmpty() }?.let { shop.address = it }
        q.b("lat").toDoubleOrNull()?.let { shop.lat = it }
        q.b("lon").toDoubleOrNull()?.let { shop.lon = it }
        "修改成功"
    }
    r.open("GET", "/user/shop/category/listAllSystem") { q -> q.store.categories.map { mapOf("id" to it.first, "name" to it.second) } }
    r.open("GET", "/user/shop/mtAndSc") { q ->
        mapOf("shopCategoryVOList" to q.store.categories.map { mapOf("id" to it.first, "name" to it.second) },
            "shopMealTimeListVO" to listOf("BREAKFAST" to "早餐", "LUNCH" to "午餐", "DINNER" to "晚餐").map { mapOf("mealName" to it.first, "chineseName" to it.second) })
    }
    r.on("GET", "/user/shop/modifyShopPage/{userShopId}") { q ->
        val shop = q.ownShop(q.v("userShopId"))
        mapOf("userShopId" to shop.id, "name" to shop.name, "address" to shop.address, "shopCategorySystemId" to shop.categoryId,
            "lat" to shop.lat, "lon" to shop.lon, "count" to q.store.activities.values.count { it.shopId == shop.id }, "mealTime" to shop.mealTime)
    }
    r.on("GET", "/user/shop/exists/{userShopId}") { q ->
        val shop = q.store.shops[q.v("userShopId").toIntOrNull() ?: -1]?.takeIf { !it.deleted }
        mapOf("exists" to (shop != null), "userShopId" to shop?.id)
    }
    r.on("GET", "/user/shop/manageAllStores") { q ->
        val mine = q.myShops().filter { q.q("type").isBlank() || it.platformType == q.q("type") }
        val live = mine.filter { !it.deleted }
        mapOf("shopNum" to mapOf("meiTuanCount" to live.count { it.platformType == "MEI_TUAN" }, "eleCount" to live.count { it.platformType == "ELE" },
                "jdCount" to live.count { it.platformType == "JD" }),
            "userShopAuditByPlatformType" to live.filter { it.status == 0 }.map { quotaJson(q.store, it) },
            "userShopAuditFailByPlatformType" to live.filter { it.status == 2 }.map { quotaJson(q.store, it) },
            "userShopInfoForDeleted" to mine.filter { it.deleted }.map { quotaJson(q.store, it) },
            "shopTotalInfoVO" to mapOf("creditScore" to 100, "shopActivityQuotaForIngs" to q.page(live.filter { it.status == 1 &&
                (q.q("haveActivity").isBlank() || (q.q("haveActivity") == "true") == q.store.activities.values.any { a -> a.shopId == it.id && a.status == 1 }) })
                .map { quotaJson(q.store, it) }))
    }
    r.on("GET", "/user/shop/addActivityPage") { q ->
        q.page(q.myShops().filter { !it.deleted && it.status == 1 }.groupBy { it.name }.map { (name, shops) ->
            mapOf("name" to name, "valueList" to shops.map { mapOf("selected" to false, "userShopId" to it.id, "shopId" to it.id,
                "businessTime" to "10:00-22:00", "platformType" to it.platformType) })
        })
    }
    r.on("GET", "/user/shop/totalShopInfo/platformType") { q ->
        mapOf("creditScore" to 100, "shopActivityQuotaForIngs" to q.page(q.myShops().filter { !it.deleted && it.status == 1 &&
            (q.q("type").isBlank() || it.platformType == q.q("type")) }).map { quotaJson(q.store, it) })
    }
    // The check-in page's stages: 1 nothing submitted yet (the form adds), 2 under review (the form
    // modifies), 3 approved.
    r.on("GET", "/user/shop/getBackend") { q ->
        q.myShops().firstOrNull { it.backend && !it.deleted }?.let {
            mapOf("userShopId" to it.id, "shopName" to it.name, "contactName" to it.contactName, "contactNumber" to it.contactNumber,
                "attendantUrl" to "${q.base()}attendant/${it.id}", "status" to (if (it.status == 1) 3 else 2))
        } ?: mapOf("status" to 1, "attendantUrl" to "${q.base()}attendant/${q.me().id}")
    }
    r.on("POST", "/user/shop/addForBackend") { q ->
        if (q.b("shopName").isBlank() || q.b("contactName").isBlank()) throw ApiError(400, "请填写店铺和联系人")
        if (!Regex("1\\d{10}").matches(q.b("contactNumber"))) throw ApiError(400, "联系电话格式错误")
        if (q.myShops().any { it.backend && !it.deleted }) throw ApiError(400, "已提交过")
        val shop = Shop(q.store.nextId(), q.me().id, q.b("shopName").trim(), q.me().lat, q.me().lon, "BACKEND", 1)
        shop.backend = true; shop.contactName = q.b("contactName"); shop.contactNumber = q.b("contactNumber"); shop.status = 0
        q.store.shops[shop.id] = shop
        shop.id.toString()
    }
    r.on("PUT", "/user/shop/modifyForBackend") { q ->
        val shop = q.ownShop(q.b("userShopId"))
        q.b("shopName").takeIf { it.isNotBlank() }?.let { shop.name = it }
        q.b("contactName").takeIf { it.isNotBlank() }?.let { shop.contactName = it }
        q.b("contactNumber").takeIf { it.isNotBlank() }?.let { shop.contactNumber = it }
        "修改成功"
    }
    r.on("GET", "/user/shop/info/getAttendantUrl") { q -> mapOf("attendantUrl" to "${q.base()}attendant/${q.me().id}") }
    // Activities are created unpaid (status 0) under one pay batch; paying the batch starts them.
    r.on("POST", "/user/shop/activity/addActivity") { q ->
        val list = q.body.getJSONArray("addActivity")
        if (list == null || list.isEmpty()) throw ApiError(400, "请填写活动")
        val batch = "PB" + System.currentTimeMillis()
        val made = list.map { it as JSONObject }.map { p ->
            val shop = q.ownShop(p.getString("shopId") ?: "")
            if (shop.status != 1 || shop.deleted) throw ApiError(400, "店铺未通过审核")
            val require = p.getString("requireMoney")?.toDoubleOrNull() ?: 0.0
            val rebate = p.getString("rebateMoney")?.toDoubleOrNull() ?: 0.0
            val total = p.getString("totalNum")?.toIntOrNull() ?: 0
            if (require < ACTIVITY_MONEY_MIN || rebate < ACTIVITY_MONEY_MIN || rebate >= require) throw ApiError(400, "返利金额须小于实付金额")
            if (total <= 0) throw ApiError(400, "活动名额须大于0")
            Activity(q.store.nextId(), shop.id, p.getString("type") ?: "ONLY_DINE", require, rebate).apply {
                totalInventory = total; currentInventory = total
                everydayInventory = p.getString("everydayNum")?.toIntOrNull() ?: total
                p.getString("startDay")?.takeIf { it.isNotBlank() }?.let { startDay = it }
                endDay = p.getString("endDay")?.takeIf { it.isNotBlank() } ?: dayAfter(3650)
                p.getJSONArray("times")?.let { t -> times = t.map { it.toString() }.toMutableList() }
                status = 0; payBatchNo = batch
            }
        }
        made.forEach { q.store.activities[it.id] = it }
        JSON.toJSONString(mapOf("payBatchNo" to batch))
    }
    r.on("GET", "/user/shop/activity/allActivity") { q ->
        q.page(q.store.activities.values.filter { a -> q.store.shops[a.shopId]?.ownerId == q.me().id &&
            (q.q("shopId").isBlank() || a.shopId.toString() == q.q("shopId")) && (q.q("status").isBlank() || a.status.toString() == q.q("status")) }
            .reversed()).map { merchantActivityJson(q.store, it) }
    }
    r.on("GET", "/user/shop/activity/activityDetail") { q ->
        val a = q.ownActivity(q.q("activityId"))
        // The merchant's review tabs (1 待审核, 2 已通过, 3 未通过) over the order states (4 in audit, 6 done, 5 rejected).
        val review = mapOf("1" to 4, "2" to 6, "3" to 5)[q.q("status")]
        val orders = q.store.orders.values.filter { it.activity === a && (q.q("status").isBlank() || it.status == review) }
        fun proof(o: Order, step: String) = (o.submitted as? List<*>)?.map { it as JSONObject }?.firstOrNull { it.getString("shopActivityStepUid") == step }?.getString("imgUrl")
        mapOf("shopActivityDetailCardDTO" to merchantActivityJson(q.store, a) + mapOf("rebateMoney" to a.rebateMoney.toInt(), "requireMoney" to a.requireMoney.toInt()),
            "shopActivityOrderDetailDTOS" to q.page(orders).map { o ->
                mapOf("orderId" to o.id, "rebateMoney" to a.rebateMoney.toInt(), "userPayMoney" to a.requireMoney.toInt(), "createdTime" to o.createdTime,
                    "auditStatus" to o.status, "content" to o.scanned, "successTime" to null, "auditTime" to null,
                    "placeOrderImg" to proof(o, "UPLOAD_CERTIFICATE_ORDER"), "evaluateImg" to proof(o, "UPLOAD_CERTIFICATE_EVALUATE"))
            })
    }
    r.on("PUT", "/user/shop/activity/modifyActivity") { q ->
        val a = q.ownActivity(q.b("activityId"))
        q.b("endDay").takeIf { it.isNotBlank() }?.let { a.endDay = it }
        q.b("everydayInventory").toIntOrNull()?.let { if (it <= 0) throw ApiError(400, "每日名额须大于0"); a.everydayInventory = it }
        q.body.getJSONArray("times")?.let { t -> a.times = t.map { it.toString() }.toMutableList() }
        "修改成功"
    }
    r.on("PUT", "/user/shop/activity/downAcitivity") { q -> q.ownActivity(q.b("activityId")).status = 2; "已下线" }
    r.on("PUT", "/user/shop/activity/pauseActivity") { q ->
        val a = q.ownActivity(q.b("activityId"))
        if (a.status != 1) throw ApiError(400, "活动未在进行中")
        a.pauseStatus = 1; "已暂停"
    }
    r.on("PUT", "/user/shop/activity/liftedPauseActivity") { q -> q.ownActivity(q.b("activityId")).pauseStatus = 0; "已恢复" }
    r.open("GET", "/user/shop/activity/template") { _ ->
        listOf(mapOf("name" to "图文好评返", "type" to "IMG_TEXT_EVALUATE", "requireMoney" to 25, "rebateMoney" to 8, "days" to 30, "everydayInventory" to 10, "times" to "10:00:00-22:00:00"),
            mapOf("name" to "下单返", "type" to "ONLY_DINE", "requireMoney" to 20, "rebateMoney" to 5, "days" to 30, "everydayInventory" to 10, "times" to "10:00:00-22:00:00"))
    }
    r.on("POST", "/user/shop/activity/generatePayBatchNo") { q ->
        val ids = q.body.getJSONArray("activityIdList")?.map { it.toString() } ?: emptyList()
        if (ids.isEmpty()) throw ApiError(400, "请选择活动")
        val batch = "PB" + System.currentTimeMillis()
        ids.map { q.ownActivity(it) }.forEach { if (it.status != 0) throw ApiError(400, "活动已支付"); it.payBatchNo = batch }
        mapOf("payBatchNo" to batch) // the app reads the number from an object
    }
    r.on("GET", "/user/shop/activity/getUnPayActivityInfo") { q ->
        val batch = q.q("payBatchNo")
        q.store.activities.values.filter { it.status == 0 && q.store.shops[it.shopId]?.ownerId == q.me().id &&
            (if (batch.isBlank()) it.id.toString() == q.q("activityId") else it.payBatchNo == batch) }.map { activityItemJson(q.store, it) }
    }
    r.on("GET", "/user/shop/activity/getListByPayBatchNo") { q ->
        q.store.activities.values.filter { it.payBatchNo == q.q("payBatchNo") && q.store.shops[it.shopId]?.ownerId == q.me().id }.map { activityItemJson(q.store, it) }
    }
    r.on("GET", "/user/shop/activity/countActivityForUser") { q ->
        val acts = q.store.activities.values.filter { q.store.shops[it.shopId]?.ownerId == q.me().id }
        val orders = q.store.orders.values.filter { it.activity in acts }
        mapOf("totalCount" to acts.size, "sumTotalInventory" to acts.sumOf { it.totalInventory },
            "sumSignNum" to orders.size, "sumSuccessNum" to orders.count { it.status == 6 })
    }
    r.on("GET", "/user/shop/activity/getFreezeMoney") { q ->
        mapOf("freezeMoney" to q.store.activities.values.filter { it.status == 1 && q.store.shops[it.shopId]?.ownerId == q.me().id }
            .sumOf { it.currentInventory * it.rebateMoney })
    }
}

/** This server's base URL, as the client reached it. */
fun Req.base(): String = "http://${headers["host"] ?: "127.0.0.1"}/"
