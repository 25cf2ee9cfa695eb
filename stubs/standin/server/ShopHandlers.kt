// Stand-in for the app's backend (not the real server): the activity hall near a location, shop and
// activity details, search, coupons, sign-ups and the user's orders.
package standin.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val ACTIVE = 1..4 // statuses of an order still under way
private val COUPON_CATEGORIES = listOf("1" to "外卖霸王餐", "2" to "活动")
private val PLATFORM_NAMES = mapOf("MEI_TUAN" to "美团", "ELE" to "淘宝闪购", "JD" to "京东")

/** Places left today for [a]: the day's quota less today's sign-ups, at most what is left in total. */
fun placesToday(s: Store, a: Activity): Int {
    val signedToday = s.orders.values.count { it.activity === a && it.status != 8 && it.createdTime.startsWith(today()) }
    return minOf(a.currentInventory, maxOf(0, a.everydayInventory - signedToday))
}

fun hallBtn(s: Store, a: Activity, u: User?): Map<String, Any?> = when {
    u != null && s.orders.values.any { it.userId == u.id && it.activity === a && it.status in ACTIVE } ->
        mapOf("btnStats" to 2, "btnText" to "查看报名", "clickTips" to "", "titleTips" to "已报名")
    a.status != 1 || a.pauseStatus == 1 -> mapOf("btnStats" to 3, "btnText" to "已暂停", "clickTips" to "活动暂停中", "titleTips" to "")
    placesToday(s, a) <= 0 -> mapOf("btnStats" to 3, "btnText" to "已抢光", "clickTips" to "今日名额已抢光", "titleTips" to "")
    else -> mapOf("btnStats" to 1, "btnText" to "立即报名", "clickTips" to "", "titleTips" to "剩${placesToday(s, a)}份")
}

fun shopJson(s: Store, shop: Shop, u: User?, lat: Double?, lon: Double?): Map<String, Any?> {
    val acts = s.activities.values.filter { it.shopId == shop.id && it.status == 1 }
    val dist = if (lat == null || lon == null) null else s.distance(lat, lon, shop.lat, shop.lon)
    return mapOf(
        "shopId" to shop.id.toString(), "shopName" to shop.name, "avatar" to shop.avatar, "address" to shop.address,
        "lat" to shop.lat, "lon" to shop.lon, "platformType" to shop.platformType, "auditType" to shop.auditType,
        "deliveryDistance" to (dist?.let { if (it < 1000) "${it.toInt()}m" else "${money(it / 1000).dropLast(1)}km" } ?: ""),
        "rebateMaxMoney" to (acts.maxOfOrNull { it.rebateMoney }?.toInt() ?: 0), "shopActivityRebateType" to "FIXED",
        "shopScore" to "4.8", "signUid" to "", "tripartiteShopId" to "T${shop.id}", "minPriceTip" to "起送¥15", "avgPrice" to "¥30 ",
        "deliveryTimeTip" to "30分钟", "businessTimeList" to listOf("10:00-22:00"), "routeList" to emptyList<Any>(),
        "shopActivityList" to acts.map { a ->
            mapOf("activityId" to a.id.toString(), "type" to a.type, "requireMoney" to a.requireMoney,
                "estimateRebateMoney" to a.rebateMoney, "rebateRate" to false, "inventory" to placesToday(s, a),
                "totalInventory" to a.totalInventory, "times" to a.times, "startTime" to a.times.first().substringBefore('-'),
                "userId" to shop.ownerId.toString(), "hallBtn" to hallBtn(s, a, u))
        },
    )
}

fun orderJson(o: Order) = mapOf(
    "id" to o.id, "userId" to o.userId, "activityId" to o.activity.id.toString(), "activityType" to o.activity.type,
    "shopId" to o.shop.id.toString(), "shopName" to o.shop.name, "shopAvatar" to o.shop.avatar, "platformType" to o.shop.platformType,
    "status" to o.status, "createdTime" to o.createdTime, "orderNum" to o.orderNum, "placeOrderTime" to o.placeOrderTime,
    "evaluateTime" to o.placeOrderTime, // under the merchant's review since the proof came
    "cancelTime" to o.cancelTime, "requireMoney" to o.activity.requireMoney, "estimateRebateMoney" to o.activity.rebateMoney,
    "rebateMoney" to money(o.activity.rebateMoney), "rebateType" to o.rebateType, "rebateRate" to false,
    "submitCounter" to o.submitCounter, "stepEndTime" to stepEnd(o), "reviewTips" to (if (o.status == 4) "商家审核中" else null),
    "routeList" to emptyList<Any>(),
)

private fun stepEnd(o: Order): String = LocalDateTime.parse(o.createdTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    .plusHours(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

private fun Req.ownOrder(id: String): Order =
    store.orders[id.toIntOrNull() ?: -1]?.takeIf { it.userId == me().id } ?: throw ApiError(400, "订单不存在")

private fun Req.detail(shopId: String, activityId: String, lat: String, lon: String): Any {
    val shop = store.shops[shopId.toIntOrNull() ?: -1]?.takeIf { !it.deleted } ?: throw ApiError(400, "店铺不存在")
    store.activities[activityId.toIntOrNull() ?: -1]?.let { it.viewNum++ }
    return shopJson(store, shop, user, lat.toDoubleOrNull() ?: user?.lat, lon.toDoubleOrNull() ?: user?.lon)
}

fun shopRoutes(r: Router) {
    r.open("GET", "/user/shop/activity/listHall") { q ->
        val s = q.store
        q.q("deviceId").takeIf { it.isNotBlank() }?.let { s.pushIds += it }
        val lat = q.q("lat").toDoubleOrNull()
        val lon = q.q("lon").toDoubleOrNull()
        val categories = q.q("shopCategoryIdList").split(',').mapNotNull { it.trim().toIntOrNull() }
        val shops = s.shops.values.filter { shop ->
            val acts = s.activities.values.filter { it.shopId == shop.id && it.status == 1 }
            !shop.deleted && shop.status == 1 && acts.isNotEmpty() &&
                (q.q("platformType").isBlank() || q.q("platformType").split(',').contains(shop.platformType)) &&
                (categories.isEmpty() || shop.categoryId in categories) &&
                (q.q("keyword").isBlank() || shop.name.contains(q.q("keyword"))) &&
                (q.q("shopActivityType").isBlank() || acts.any { it.type == q.q("shopActivityType") }) &&
                (q.q("highRebate") != "true" || acts.any { it.rebateMoney >= 5 }) &&
                (q.q("immediatelyRebate") != "true" || shop.auditType != "PERSONAL") &&
                (q.q("permitSign") != "true" || acts.any { hallBtn(s, it, q.user)["btnStats"] == 1 })
        }
        val sorted = if (q.q("shopActivitySort").contains("REBATE", true))
            shops.sortedByDescending { sh -> s.activities.values.filter { it.shopId == sh.id }.maxOf { it.rebateMoney } }
        else if (lat != null && lon != null) shops.sortedBy { s.distance(lat, lon, it.lat, it.lon) } else shops
        q.page(sorted).map { shopJson(s, it, q.user, lat, lon) }
    }
    r.open("GET", "/user/shop/activity/detail") { q -> q.detail(q.q("shopId"), q.q("activityId"), "", "") }
    r.open("POST", "/user/shop/activity/detail") { q -> q.detail(q.b("shopId"), q.b("activityId"), q.b("lat"), q.b("lon")) }
    r.open("GET", "/user/shop/activity/getNewestStatusActivityBtn") { q ->
        hallBtn(q.store, q.store.activities[q.q("activityId").toIntOrNull() ?: -1] ?: throw ApiError(400, "活动不存在"), q.user)
    }
    // HOME: the first three running activities and the page banners; COUPON: one banner per coupon category (listCategory).
    r.open("GET", "/user/banner/listAllBanner/{bannerType}") { q ->
        if (q.v("bannerType") == "COUPON") return@open COUPON_CATEGORIES.mapIndexed { i, (category, title) ->
            mapOf("id" to i + 1, "title" to title, "type" to "COUPON", "frontImgUrl" to "", "funMenuType" to 0, "videoUrl" to "",
                "route" to mapOf("type" to "COUPON", "routeUid" to category, "title" to title))
        }
        q.store.activities.values.filter { it.status == 1 }.take(3).map { a ->
            val shop = q.store.shops[a.shopId]!!
            mapOf("id" to a.id, "title" to "${shop.name} 满${a.requireMoney.toInt()}返${a.rebateMoney.toInt()}", "type" to q.v("bannerType"),
                "frontImgUrl" to shop.avatar, "funMenuType" to 0, "videoUrl" to "",
                "route" to mapOf("type" to "ACTIVITY", "routeUid" to a.id.toString(), "routeParam" to shop.id.toString(), "title" to shop.name))
        } + pageBanners()
    }
    r.open("GET", "/user/search/recommend/listByRandom") { q ->
        mapOf("searchKeywordList" to q.store.shops.values.filter { !it.deleted && it.status == 1 }.map { it.name }.shuffled().take(q.qInt("size", 6)))
    }
    r.open("GET", "/user/location/suggestion") { q ->
        val kw = q.q("keyword")
        q.store.shops.values.filter { !it.deleted && (kw.isBlank() || it.name.contains(kw) || it.address.contains(kw)) }.map {
            mapOf("id" to it.id.toString(), "type" to 0, "title" to it.name, "address" to it.address, "category" to "美食",
                "location" to mapOf("lat" to it.lat, "lng" to it.lon), "adcode" to q.q("areaCode"), "province" to "", "city" to "", "district" to "")
        }
    }
    // Coupons: one free-dine coupon per running activity, priced from it.
    r.open("GET", "/user/platform/coupon/page") { q ->
        val s = q.store
        q.q("deviceId").takeIf { it.isNotBlank() }?.let { s.pushIds += it }
        val lat = q.q("lat").toDoubleOrNull()
        val lon = q.q("lon").toDoubleOrNull()
        val list = s.activities.values.filter { it.status == 1 }.mapNotNull { a -> s.shops[a.shopId]?.let { a to it } }
            .filter { (_, shop) -> (q.q("keyword").isBlank() || shop.name.contains(q.q("keyword"))) && (q.q("category").isBlank() || q.q("category") == "1") }
            .map { (a, shop) ->
                mapOf("commodityId" to "C${a.id}", "commodityName" to "${shop.name}${money(a.requireMoney)}元套餐", "commodityHeadUrl" to shop.avatar,
                    "originalPrice" to a.requireMoney, "sellPrice" to a.requireMoney - a.rebateMoney, "savingAmount" to a.rebateMoney,
                    "shopName" to shop.name, "platformType" to shop.platformType, "platformTypeIcon" to "", "shopLogoUrl" to shop.avatar,
                    "deliveryDistance" to (if (lat != null && lon != null) "${s.distance(lat, lon, shop.lat, shop.lon).toInt()}m" else ""))
            }
        mapOf("searchId" to q.q("searchId").ifBlank { "S" + System.currentTimeMillis() }, "tripartiteFreeDineCouponList" to q.page(list))
    }
    r.open("GET", "/user/platform/coupon/couponDetail") { q ->
        val a = q.store.activities[q.q("commodityId").removePrefix("C").toIntOrNull() ?: -1] ?: throw ApiError(400, "优惠券不存在")
        // The coupon's platform page, which the app opens in its H5 page.
        mapOf("route" to mapOf("type" to "INTERNAL_WEB", "routeUrl" to "${q.base()}coupon?commodityId=C${a.id}", "routeUid" to a.id.toString(),
            "routeParam" to a.shopId.toString(), "title" to "领取"))
    }
    r.open("GET", "/user/platform/coupon/listCategory") { _ -> COUPON_CATEGORIES.map { (category, title) -> mapOf("category" to category, "title" to title) } }
    r.open("GET", "/user/platform/lucky/money") { q ->
        mapOf("type" to "H5", "title" to "${q.q("platformType")}红包", "routeUrl" to "", "routeParam" to q.q("platformType"), "iconUrl" to "", "routeUid" to "")
    }
    r.open("GET", "/user/fun/menu/listAllFunMenu") { q ->
        listOf("新人福利" to "NewerBenefitActivity", "邀请好友" to "InviteActivity", "排位奖励" to "RankRewardActivity", "合伙人" to "ChiefApplyActivity").mapIndexed { i, (name, page) ->
            mapOf("name" to name, "icon" to "", "status" to 1, "type" to i, "videoUrl" to "", "imageUrl" to "", "route" to pageRoute(page))
        }
    }
}

fun orderRoutes(r: Router) {
    r.on("POST", "/user/shop/activity/order/sign") { q ->
        val s = q.store
        val u = q.me()
        val a = s.activities[q.b("activityId").toIntOrNull() ?: -1] ?: throw ApiError(400, "活动不存在")
        val shop = s.shops[a.shopId]!!
        if (a.status != 1 || shop.deleted) throw ApiError(400, "活动已结束")
        if (a.pauseStatus == 1) throw ApiError(400, "活动已暂停")
        if (shop.ownerId == u.id) throw ApiError(400, "不能报名自己店铺的活动")
        if (s.orders.values.any { it.userId == u.id && it.activity === a && it.status in ACTIVE }) throw ApiError(400, "您已报名该活动")
        if (placesToday(s, a) <= 0) throw ApiError(60001, "名额已抢光", mapOf("title" to "名额已抢光", "content" to "今日名额已被抢完，明天再来吧"))
        val o = Order(s.nextId(), u.id, a, shop, q.b("rebateType").ifEmpty { "FIXED" })
        s.orders[o.id] = o
        a.currentInventory--
        a.enterShopNum++
        s.messages += Message(s.nextId(), u.id, "ORDER", "报名成功", "您已报名${shop.name}的活动，请在2小时内下单")
        mapOf("showPopup" to false, "endTime" to stepEnd(o), "shopActivityVO" to mapOf("activityId" to a.id, "activityOrderId" to o.id))
    }
    // The sign-up state of an activity as the detail page reads it (BaoMingDetail): without a sign-up under way
    // PERMIT_SIGN or PROHIBIT_SIGN with the hall button's text; with one its order's step and the steps to do.
    r.open("POST", "/user/shop/activity/order/signDetail") { q ->
        val a = q.store.activities[q.b("activityId").toIntOrNull() ?: -1] ?: throw ApiError(400, "活动不存在")
        val phone = q.user?.let { it.platformPhones[q.store.shops[a.shopId]?.platformType ?: ""] ?: it.phone }
        val o = q.user?.let { u -> q.store.orders.values.lastOrNull { it.userId == u.id && it.activity === a && it.status in 1..5 } }
        if (o == null) {
            val btn = hallBtn(q.store, a, q.user)
            return@open mapOf("signStatus" to (if (btn["btnStats"] == 3) "PROHIBIT_SIGN" else "PERMIT_SIGN"), "buttonTips" to btn["btnText"],
                "showPopup" to false, "placeOrderTimeTips" to "报名成功后请在2小时内下单", "platformPhone" to phone, "stepList" to emptyList<Any>())
        }
        val open = o.status in 1..3 || o.status == 5
        val items = listOfNotNull(
            mapOf("title" to "订单截图", "shopActivityStepUid" to "UPLOAD_CERTIFICATE_ORDER", "complete" to (o.status == 4),
                "routeList" to listOf(mapOf("type" to "INTERNAL_WEB", "title" to "查看订单", "routeUrl" to "${q.base()}order/page?id=${o.id}"))),
            if (o.activity.type != "ONLY_DINE") mapOf("title" to "评价截图", "shopActivityStepUid" to "UPLOAD_CERTIFICATE_EVALUATE", "complete" to (o.status == 4)) else null,
        )
        val steps = listOf(
            mapOf("title" to "去${PLATFORM_NAMES[o.shop.platformType] ?: o.shop.platformType}下单", "tips" to "实付满${money(o.activity.requireMoney)}元", "complete" to (o.status > 1)),
            mapOf("title" to "上传凭证", "shopActivityStepUid" to "UPLOAD_CERTIFICATE", "btnTitle" to "上传截图", "tips" to items.joinToString("、") { it["title"].toString() },
                "complete" to (o.status == 4), "permitClick" to open, "itemList" to items),
        )
        val status = when (o.status) { 1 -> "WAIT_PLACE_ORDER"; 2, 3 -> "WAIT_UPLOAD_CERTIFICATE"; 4 -> "WAIT_AUDIT"; else -> "FAIL" }
        mapOf("activityOrderId" to o.id, "signStatus" to status, "signedTime" to o.createdTime, "stepEndTime" to stepEnd(o),
            "showPopup" to false, "buttonTips" to (if (o.status == 4) "审核中" else "提交"), "placeOrderTimeTips" to "${stepEnd(o)}前",
            "platformPhone" to phone, "stepList" to steps, "auditReason" to null)
    }
    r.on("POST", "/user/shop/activity/order/scanOrderContent") { q ->
        val o = q.ownOrder(q.b("orderId"))
        val content = q.b("content")
        if (content.isBlank()) throw ApiError(400, "未识别到订单内容")
        o.scanned = content
        val amount = Regex("(\\d+(\\.\\d+)?)").findAll(content).map { it.value.toDouble() }.filter { it < 10000 }.maxOrNull()
        mapOf("orderShopName" to (if (content.contains(o.shop.name)) o.shop.name else ""), "orderPlaceTime" to now(),
            "permitUpload" to (content.contains(o.shop.name) && (amount ?: 0.0) >= o.activity.requireMoney),
            "signedShopName" to o.shop.name, "signedRequireMoney" to money(o.activity.requireMoney), "signedTime" to o.createdTime,
            "status" to o.status, "orderMoney" to (amount?.let { money(it) } ?: ""))
    }
    r.on("PUT", "/user/shop/activity/order/submitOrder") { q ->
        val o = q.ownOrder(q.b("activityOrderId"))
        val list = q.body.getJSONArray("orderSubmitList")
        if (list == null || list.isEmpty()) throw ApiError(400, "请上传凭证")
        if (o.status !in 1..3 && o.status != 5) throw ApiError(400, "当前状态不可提交")
        o.submitted = list; o.submitCounter++; o.status = 4; o.placeOrderTime = now()
        o.process += now() to "提交凭证，等待商家审核"
        null
    }
    r.on("GET", "/user/shop/activity/order/pageSelf") { q ->
        val wanted = when (q.q("status")) { "1" -> setOf(1, 2, 3); "2" -> setOf(4); "3" -> setOf(6, 10, 11); "4" -> setOf(5, 7); "" -> null
            else -> setOf(q.q("status").toIntOrNull() ?: -1) }
        q.page(q.store.orders.values.filter { it.userId == q.me().id && (wanted == null || it.status in wanted) &&
            (q.q("keyword").isBlank() || it.shop.name.contains(q.q("keyword"))) }.reversed()).map { orderJson(it) }
    }
    r.on("PUT", "/user/shop/activity/order/cancel/{activityOrderId}") { q ->
        val o = q.ownOrder(q.v("activityOrderId"))
        if (o.status !in 1..3) throw ApiError(400, "当前状态不可取消")
        o.status = 8; o.cancelTime = now(); o.activity.currentInventory++
        o.process += now() to "手动取消报名"
        null
    }
    r.on("DELETE", "/user/shop/activity/order/{orderId}") { q ->
        val o = q.ownOrder(q.v("orderId"))
        if (o.status in ACTIVE) throw ApiError(400, "订单进行中，不可删除")
        q.store.orders.remove(o.id); null
    }
    r.on("GET", "/user/shop/activity/order/listProcess") { q ->
        q.ownOrder(q.q("orderId")).process.map { (t, title) -> mapOf("processTime" to t, "title" to title, "itemList" to emptyList<Any>()) }
    }
    r.on("GET", "/user/shop/activity/order/statistics") { q ->
        val mine = q.store.orders.values.filter { it.userId == q.me().id }
        mapOf("workCount" to mine.count { it.status in 1..3 }, "auditCount" to mine.count { it.status == 4 },
            "rejectCount" to mine.count { it.status == 5 || it.status == 7 }, "rejectRedDot" to mine.count { it.status == 5 },
            "successCount" to mine.count { it.status == 6 })
    }
    r.on("POST", "/user/info/userGrievance") { q ->
        val o = q.ownOrder(q.b("activityOrderId"))
        if (q.b("content").isBlank()) throw ApiError(400, "请填写申诉内容")
        q.store.grievances += mapOf("id" to q.store.nextId(), "orderId" to o.id, "content" to q.b("content"), "image" to q.b("image"), "createdTime" to now())
        null
    }
}

/** Today plus [days], as the app's dates are written. */
fun dayAfter(days: Long): String = LocalDate.now().plusDays(days).toString()

/** A route that opens the app's page [page] by its class name (RouteUtils, INTERNAL_TEMPLATE). */
private fun pageRoute(page: String) = mapOf("type" to "INTERNAL_TEMPLATE", "routeUrl" to "com.belneno.android.ralberix.activity.$page", "routeParam" to "")

/** The home banners that open app pages (no image: the app shows its placeholder). */
private fun pageBanners() = listOf("微信昵称头像" to "WXInfoActivity", "优惠图集" to "ImageActivity", "提交结果" to "HdSubmitResultActivity")
    .mapIndexed { i, (title, page) -> mapOf("id" to 9001 + i, "title" to title, "type" to "HOME", "frontImgUrl" to "", "funMenuType" to 0, "videoUrl" to "", "route" to pageRoute(page)) }
