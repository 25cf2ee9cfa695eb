// Stand-in for the app's backend (not the real server): the data it holds in memory, and the seed of
// shops and activities that its code creates around a given location.
package standin.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.cos
import kotlin.math.sqrt

fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
fun today(): String = LocalDate.now().toString()
fun money(v: Double): String = String.format(java.util.Locale.ROOT, "%.2f", v)

class User(val id: Int, var account: String) {
    var password = ""
    var phone = ""
    var openId = ""
    var nickName = "用户$id"
    var avatar = ""
    var realName = ""
    var idCardNumber = ""
    var aliPayAccount = ""
    var aliPayChanges = 0
    val platformPhones = HashMap<String, String>()
    var inviteUserId: Int? = null
    var balance = 0.0
    var inviteBalance = 0.0
    var shopBalance = 0.0
    var noticeSwitch = true
    var cancelled = false
    var newUser = true
    var leaderApplied = false
    val createdTime = now()
    val freshTasksReceived = HashSet<Int>()
    val rankReceived = HashSet<Int>()
    var luckyReceived = false
    var weChatRewardReceived = false
    var lat = 0.0
    var lon = 0.0
    var areaCode = ""
}

class Session(val token: String, val userId: Int, val secret: String, val version: String)

class Shop(val id: Int, val ownerId: Int, var name: String, var lat: Double, var lon: Double, val platformType: String, var categoryId: Int) {
    var avatar = ""
    var address = "示例路${id}号"
    var status = 1 // 0 audit, 1 passed, 2 audit failed
    var deleted = false
    var contactName = ""
    var contactNumber = ""
    var mealTime = "LUNCH"
    var auditType = "PERSONAL" // the rebate's review: PERSONAL (by hand), or EVALUATE / FOOD_ARRIVE (at once)
    var backend = false
    val createdTime = now()
    var deleteTime: String? = null
}

class Activity(val id: Int, val shopId: Int, val type: String, val requireMoney: Double, var rebateMoney: Double) {
    var startDay = today()
    var endDay: String = LocalDate.now().plusDays(30).toString()
    var times = mutableListOf("10:00:00-22:00:00")
    var everydayInventory = 10
    var totalInventory = 300
    var currentInventory = 300
    var status = 1 // 0 unpaid, 1 running, 2 offline
    var pauseStatus = 0
    var viewNum = 0
    var enterShopNum = 0
    var payBatchNo: String? = null
}

class Order(val id: Int, val userId: Int, val activity: Activity, val shop: Shop, val rebateType: String) {
    var status = 1 // 1 signed, 4 in audit, 6 done, 8 cancelled (see the app's getOrderStatusText)
    val createdTime = now()
    val orderNum = "SO" + System.currentTimeMillis() + id
    var placeOrderTime: String? = null
    var cancelTime: String? = null
    var submitCounter = 0
    var submitted: Any? = null
    var scanned: String? = null
    val process = mutableListOf(Pair(now(), "报名成功"))
}

// changeType as the app reads it (FundItemRow): 2 money in, 1 money out; amount is signed here, sent unsigned.
class Bill(val id: Int, val userId: Int, val amount: Double, val changeType: Int, val assetAccountType: String, val title: String, val targetId: String = "") {
    val createdTime = now()
}

class Withdrawal(val id: Int, val userId: Int, val money: Double, val assetAccountType: String, val tradeType: String, val account: String) {
    var status = 1 // 1 pending collection, 2 done, 3 refunded
    val createdTime = now()
    val outTradeNo = "WD" + System.currentTimeMillis() + id
}

class Message(val id: Int, val userId: Int, val type: String, val title: String, val content: String) {
    val createdTime = now()
}

class PayOrder(val id: Int, val userId: Int, val payTarget: String, val targetId: String, val money: Double, val tradeType: String) {
    var status = 0 // 0 waiting, 1 paid, 2 cancelled, 3 refunded
    var refunded = 0.0
    var goodsNum = 0.0
    val createdTime = now()
    var paidTime = ""
    val outTradeNo = "PO" + System.currentTimeMillis() + id
}

class Store {
    private val ids = AtomicInteger(1000)
    fun nextId() = ids.incrementAndGet()

    val users = LinkedHashMap<Int, User>()
    val sessions = HashMap<String, Session>()
    val shops = LinkedHashMap<Int, Shop>()
    val activities = LinkedHashMap<Int, Activity>()
    val orders = LinkedHashMap<Int, Order>()
    val bills = mutableListOf<Bill>()
    val withdrawals = LinkedHashMap<Int, Withdrawal>()
    val messages = mutableListOf<Message>()
    val payOrders = LinkedHashMap<Int, PayOrder>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val grievances = mutableListOf<Map<String, Any?>>()
    val consults = HashMap<Int, MutableList<Map<String, Any?>>>()
    val captchas = HashMap<String, String>()
    /** The push registration ids devices sent with the hall list (its deviceId), to push to. */
    val pushIds = mutableSetOf<String>()
    val smsCodes = HashMap<String, String>()
    val files = HashMap<String, ByteArray>()
    val categories = listOf(1 to "快餐简餐", 2 to "奶茶饮品", 3 to "甜品面包", 4 to "火锅烧烤")

    fun newSession(user: User, secret: String, version: String): Session {
        val s = Session(UUID.randomUUID().toString().replace("-", ""), user.id, secret, version)
        sessions[s.token] = s
        return s
    }

    fun bill(user: User, amount: Double, changeType: Int, account: String, title: String, targetId: String = "") {
        bills += Bill(nextId(), user.id, amount, changeType, account, title, targetId)
    }

    fun balanceOf(user: User, account: String): Double = when (account) {
        "INVITE_BALANCE" -> user.inviteBalance
        "SHOP_BALANCE" -> user.shopBalance
        else -> user.balance
    }

    fun addBalance(user: User, account: String, delta: Double) {
        when (account) {
            "INVITE_BALANCE" -> user.inviteBalance += delta
            "SHOP_BALANCE" -> user.shopBalance += delta
            else -> user.balance += delta
        }
    }

    /** Distance in metres (equirectangular; good enough for a few kilometres). */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return sqrt(x * x + y * y) * 6_371_000
    }

    /** Six shops on the three platforms within about two kilometres of (lat, lon), each with an activity. */
    fun seed(lat: Double, lon: Double) {
        val names = listOf("老街面馆", "一点甜", "阿明烧烤", "小城茶饮", "家常菜馆", "面包工坊")
        val platforms = listOf("MEI_TUAN", "ELE", "JD")
        names.forEachIndexed { i, name ->
            val shop = Shop(nextId(), 0, name, lat + 0.003 * (i + 1) * (if (i % 2 == 0) 1 else -1), lon + 0.002 * (i + 1), platforms[i % 3], categories[i % 4].first)
            shops[shop.id] = shop
            val require = 20.0 + 5 * i
            if (i % 3 != 0) shop.auditType = if (i % 2 == 0) "EVALUATE" else "FOOD_ARRIVE"
            val act = Activity(nextId(), shop.id, if (i % 2 == 0) "IMG_TEXT_EVALUATE" else "ONLY_DINE", require, 3.0 + i)
            activities[act.id] = act
        }
        messages += Message(nextId(), 0, "SYSTEM", "欢迎使用", "附近有${names.size}家店铺正在做活动")
    }
}
