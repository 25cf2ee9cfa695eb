// Stand-in for the app's backend (not the real server): sign-in, sessions, user info and changes,
// SMS and image captcha, real-name, account cancel, invite binding.
package standin.server

import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.imageio.ImageIO

private val random = SecureRandom()
private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
private val PHONE = Regex("1\\d{10}")

/** The Userinfo fields the app reads. */
fun userJson(u: User, s: Store, token: String? = null, userRe: String? = null, userReVe: String? = null) = mapOf(
    "id" to u.id, "token" to token, "userRe" to userRe, "userReVe" to userReVe,
    "createdTime" to u.createdTime, "avatar" to u.avatar, "nickName" to u.nickName, "openId" to u.openId,
    "aliPayAccount" to u.aliPayAccount, "realName" to u.realName, "idCardNumber" to u.idCardNumber,
    "inviteUserId" to (u.inviteUserId?.toString() ?: ""), "permitBindingInvite" to (u.inviteUserId == null),
    "prohibitBindingInviteReason" to (if (u.inviteUserId == null) "" else "已绑定邀请人"),
    "newUser" to u.newUser, "phone" to u.phone, "alreadySetPassword" to u.password.isNotEmpty(),
    "balance" to u.balance, "inviteBalance" to u.inviteBalance, "shopBalance" to u.shopBalance,
    "shopEntry" to s.shops.values.any { it.ownerId == u.id && !it.deleted },
    "totalWithdrawalMoney" to s.withdrawals.values.filter { it.userId == u.id && it.status != 3 }.sumOf { it.money },
    "isGetWeChatMoney" to u.weChatRewardReceived, "weChatName" to (if (u.openId.isEmpty()) "" else u.nickName),
    "mtPhone" to (u.platformPhones["MEI_TUAN"] ?: ""), "elePhone" to (u.platformPhones["ELE"] ?: ""),
    "creditScore" to 100,
)

/** Encrypts [text] with the client's RSA public key (Base64 X.509), as the app's RsaUtil expects. */
private fun rsaEncrypt(publicKeyBase64: String, text: String): String {
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(publicKeyBase64)))
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
    return Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
}

/** A new session for [u]; with the client's RSA key its sign secret goes back encrypted. */
private fun signIn(r: Req, u: User): Any {
    val rsaKey = r.b("rsaKey")
    val secret = if (rsaKey.isEmpty()) "" else hex(16)
    val version = if (rsaKey.isEmpty()) "" else "v" + hex(4)
    val session = r.store.newSession(u, secret, version)
    val userRe = if (rsaKey.isEmpty()) null else rsaEncrypt(rsaKey, secret)
    val userReVe = if (rsaKey.isEmpty()) null else rsaEncrypt(rsaKey, version)
    r.body.getInteger("inviteUserId")?.let { bind(r.store, u, it) }
    return userJson(u, r.store, session.token, userRe, userReVe)
}

private fun bind(s: Store, u: User, inviterId: Int): Boolean {
    if (u.inviteUserId != null || inviterId == u.id || s.users[inviterId] == null) return false
    u.inviteUserId = inviterId
    return true
}

/** The SMS code sent to [phone] must be [code]; it is used up. */
private fun checkSms(s: Store, phone: String, code: String) {
    if (phone.isEmpty()) throw ApiError(400, "手机号不能为空")
    if (code.isEmpty() || s.smsCodes[phone] != code) throw ApiError(400, "验证码错误")
    s.smsCodes.remove(phone)
}

private fun captchaPng(text: String): ByteArray {
    System.setProperty("java.awt.headless", "true")
    val img = BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB)
    img.createGraphics().apply {
        color = Color.WHITE; fillRect(0, 0, 100, 40)
        color = Color.DARK_GRAY; font = Font(Font.MONOSPACED, Font.BOLD, 24); drawString(text, 16, 28); dispose()
    }
    return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
}

fun userRoutes(r: Router) {
    // Account sign-in: a phone with a pending SMS code signs in with that code; otherwise an
    // unknown account is registered with its password and a known one must give the same password.
    r.open("POST", "/user/login/accountLogin") { q ->
        val account = q.b("account").trim()
        val password = q.b("password")
        if (account.isEmpty()) throw ApiError(400, "账号不能为空")
        if (password.isEmpty()) throw ApiError(400, "密码不能为空")
        val s = q.store
        var u = s.users.values.firstOrNull { !it.cancelled && (it.account == account || (it.phone.isNotEmpty() && it.phone == account)) }
        val sms = s.smsCodes[account]
        if (sms != null) {
            checkSms(s, account, password)
        } else if (u != null && u.password != password) {
            throw ApiError(400, "账号或密码错误")
        }
        if (u == null) {
            u = User(s.nextId(), account).also { s.users[it.id] = it }
            if (sms == null) u.password = password
            if (PHONE.matches(account)) u.phone = account
        } else u.newUser = false
        signIn(q, u)
    }
    r.open("POST", "/user/login/weChatLogin") { q ->
        val code = q.b("code")
        if (code.isEmpty()) throw ApiError(400, "微信授权失败")
        val s = q.store
        val openId = "wx" + Integer.toHexString(code.hashCode())
        val u = s.users.values.firstOrNull { it.openId == openId && !it.cancelled }?.also { it.newUser = false }
            ?: User(s.nextId(), openId).also { it.openId = openId; it.nickName = "微信用户${it.id}"; s.users[it.id] = it }
        signIn(q, u)
    }
    r.on("GET", "/user/info/getInfo") { q -> userJson(q.me(), q.store) }
    r.on("GET", "/testApi") { q -> userJson(q.me(), q.store) }
    r.on("POST", "/user/loginOut") { q -> q.store.sessions.remove(q.headers["token"]); null }
    r.on("PUT", "/user/info/modifyAvatar") { q ->
        q.b("avatar").ifEmpty { throw ApiError(400, "头像不能为空") }.also { q.me().avatar = it }; null
    }
    r.on("PUT", "/user/info/modifyNickName") { q ->
        val name = q.b("nickName").trim()
        if (name.isEmpty() || name.length > 20) throw ApiError(400, "昵称须为1-20个字")
        q.me().nickName = name; null
    }
    // Binds the phone of a delivery platform account (MEI_TUAN, ELE, JD).
    r.on("PUT", "/user/user/platform/info/changePhone") { q ->
        val phone = q.b("phone").trim()
        if (phone.isEmpty()) throw ApiError(400, "手机号不能为空")
        if (!PHONE.matches(phone)) throw ApiError(400, "手机号格式错误")
        q.me().platformPhones[q.b("shopPlatformType").ifEmpty { "MEI_TUAN" }] = phone; null
    }
    // One-click binding: there is no carrier here, so only a phone in the body can be bound.
    r.on("POST", "/user/info/oneClickTelephone") { q ->
        val phone = q.b("phone").ifEmpty { q.b("telephone") }
        if (!PHONE.matches(phone)) throw ApiError(400, "一键绑定失败，请使用验证码绑定")
        q.me().phone = phone; phone
    }
    r.on("PUT", "/user/info/modifyTelephone") { q ->
        val phone = q.b("telephone").trim()
        if (!PHONE.matches(phone)) throw ApiError(400, if (phone.isEmpty()) "手机号不能为空" else "手机号格式错误")
        checkSms(q.store, phone, q.b("code"))
        if (q.store.users.values.any { it.phone == phone && it.id != q.me().id && !it.cancelled }) throw ApiError(400, "该手机号已被绑定")
        q.me().phone = phone; "修改成功"
    }
    r.on("PUT", "/user/info/modifyZhiFuBao") { q ->
        val u = q.me()
        val account = q.b("aLiPayAccount").trim()
        if (account.isEmpty()) throw ApiError(400, "支付宝账号不能为空")
        if (u.aliPayChanges >= 3) throw ApiError(400, "修改次数已用完")
        u.aliPayAccount = account; u.aliPayChanges++
        q.b("realName").takeIf { it.isNotEmpty() }?.let { u.realName = it }
        q.b("idCardNumber").takeIf { it.isNotEmpty() }?.let { u.idCardNumber = it }
        null
    }
    r.on("GET", "/user/info/modifyZhiFuBaoPage") { q -> mapOf("limitNum" to 3, "userNum" to q.me().aliPayChanges) }
    r.on("PUT", "/user/info/updateLocal") { q ->
        val u = q.me()
        u.lat = q.b("lat").ifEmpty { q.b("currentLat") }.toDoubleOrNull() ?: u.lat
        u.lon = q.b("lon").ifEmpty { q.b("currentLon") }.toDoubleOrNull() ?: u.lon
        u.areaCode = q.b("areaCode").ifEmpty { q.b("currentAreaCode") }.ifEmpty { u.areaCode }
        "ok"
    }
    r.on("POST", "/user/info/idCardAuth") { q ->
        val name = q.b("realName").trim()
        val id = q.b("idCardNumber").trim()
        if (name.isEmpty()) throw ApiError(400, "姓名不能为空")
        if (!Regex("\\d{17}[\\dXx]").matches(id)) throw ApiError(400, "身份证号格式错误")
        q.me().realName = name; q.me().idCardNumber = id; "认证成功"
    }
    r.on("PUT", "/user/info/updateRealName") { q ->
        q.me().realName = q.b("realName").trim().ifEmpty { throw ApiError(400, "姓名不能为空") }; "ok"
    }
    r.on("PUT", "/user/info/appNoticeSwitch") { q ->
        val v = q.body.values.firstOrNull { it is Boolean || it?.toString() == "true" || it?.toString() == "false" }
        q.me().noticeSwitch = v?.toString()?.toBoolean() ?: !q.me().noticeSwitch
        q.me().noticeSwitch.toString()
    }
    r.on("GET", "/user/info/cancelAccount") { q ->
        val u = q.me()
        mapOf("balance" to u.balance, "inviteBalance" to u.inviteBalance, "shopBalance" to u.shopBalance,
            "isRemainActivity" to (q.store.orders.values.any { it.userId == u.id && it.status in 1..4 } ||
                q.store.activities.values.any { a -> a.status == 1 && q.store.shops[a.shopId]?.ownerId == u.id }))
    }
    r.on("POST", "/user/info/confirmCancelAccount") { q ->
        val u = q.me()
        val uid = q.b("imgCaptchaUid")
        if (q.b("imgCaptcha").isEmpty() || !q.b("imgCaptcha").equals(q.store.captchas.remove(uid) ?: "", true)) throw ApiError(400, "图形验证码错误")
        checkSms(q.store, q.b("telephone"), q.b("code"))
        u.cancelled = true
        q.store.sessions.values.removeIf { it.userId == u.id }
        "注销成功"
    }
    r.open("GET", "/user/sms/getImgCaptcha") { q ->
        val uid = q.q("imgCaptchaUid").ifEmpty { throw ApiError(400, "缺少imgCaptchaUid") }
        val text = (1..4).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[random.nextInt(32)] }.joinToString("")
        q.store.captchas[uid] = text
        RawBody("image/png", captchaPng(text), mapOf("captcha-text" to text))
    }
    // Sends an SMS code. No SMS leaves this machine: the code comes back in SmsState.code.
    r.open("POST", "/user/sms/send") { q ->
        val phone = plainPhone(q, q.b("phone").trim())
        if (phone.isEmpty()) throw ApiError(400, "手机号不能为空")
        if (!PHONE.matches(phone)) throw ApiError(400, "手机号格式错误")
        val uid = q.b("imgCaptchaUid")
        val expected = q.store.captchas[uid]
        if (expected != null || q.b("captcha").isNotEmpty()) {
            if (expected == null || !expected.equals(q.b("captcha"), true)) return@open mapOf("state" to "CAPTCHA_ERROR", "code" to null)
            // The cancel-account confirmation sends the same image code again, and is checked there.
            if (q.b("smsType") != "ACCOUNT_CANCEL") q.store.captchas.remove(uid)
        }
        val code = (100000 + random.nextInt(900000)).toString()
        q.store.smsCodes[phone] = code
        mapOf("state" to "SUCCESS", "code" to code)
    }
    r.on("POST", "/user/user/invite/binding") { q ->
        val inviter = q.b("inviteId").toIntOrNull() ?: throw ApiError(400, "邀请码错误")
        if (!bind(q.store, q.me(), inviter)) throw ApiError(400, "无法绑定该邀请人")
        "绑定成功"
    }
}

/**
 * The sign-up SMS request sends the phone AES-encrypted (hex) with the key SHA-256(session secret);
 * any other sender sends it plain.
 */
private fun plainPhone(q: Req, phone: String): String {
    if (PHONE.matches(phone) || phone.isEmpty()) return phone
    val secret = q.store.sessions[q.headers["token"] ?: ""]?.secret ?: return phone
    return try {
        val key = java.security.MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8))
        val cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(key, "AES"))
        String(cipher.doFinal(phone.chunked(2).map { it.toInt(16).toByte() }.toByteArray()), Charsets.UTF_8)
    } catch (e: Exception) {
        phone
    }
}
