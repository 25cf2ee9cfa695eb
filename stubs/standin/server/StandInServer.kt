// Stand-in for the app's backend (not the real server): a small in-memory HTTP server answering the
// endpoints of com.belneno.android.ralberix.api.ServiceAPI, written from that interface and the entity
// classes. Start by hand: `java -cp <app classpath> standin.server.StandInServerKt [lat lon [port]]`.
package standin.server

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An answer in the app's error shape: {"code": code, "message": message, "data": data}. */
class ApiError(val code: Int, message: String, val data: Any? = null) : RuntimeException(message)

/** A non-JSON answer (the image captcha). */
class RawBody(val contentType: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

/** One request as the handlers see it. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: JSONObject,
    val vars: Map<String, String>,
    val user: User?,
    val store: Store,
    val headers: Map<String, String>,
) {
    fun q(name: String): String = query[name] ?: ""
    fun qInt(name: String, default: Int): Int = q(name).toIntOrNull() ?: default
    fun b(name: String): String = body[name]?.toString() ?: ""
    fun v(name: String): String = vars[name] ?: ""
    fun me(): User = user ?: throw ApiError(401, "请先登录")
    /** The page of [list] that current/size (or pageNum/pageSize) ask for, 1-based. */
    fun <T> page(list: List<T>): List<T> {
        val current = maxOf(1, query["current"]?.toIntOrNull() ?: query["pageNum"]?.toIntOrNull() ?: 1)
        val size = maxOf(1, query["size"]?.toIntOrNull() ?: query["pageSize"]?.toIntOrNull() ?: 10)
        return list.drop((current - 1) * size).take(size)
    }
}

typealias Handler = (Req) -> Any?

/** One router for every endpoint: "METHOD /path/{var}" patterns, public or session-bound. */
class Router {
    private class Route(val method: String, val parts: List<String>, val open: Boolean, val handler: Handler)
    private val routes = mutableListOf<Route>()

    /** A handler that needs a signed-in session (401 otherwise). */
    fun on(method: String, path: String, handler: Handler) = add(method, path, false, handler)
    /** A handler that also answers without a session. */
    fun open(method: String, path: String, handler: Handler) = add(method, path, true, handler)
    private fun add(method: String, path: String, open: Boolean, handler: Handler) {
        routes += Route(method, path.trim('/').split('/'), open, handler)
    }
    val size get() = routes.size

    fun find(method: String, path: String): Triple<Handler, Boolean, Map<String, String>>? {
        val parts = path.trim('/').split('/')
        for (r in routes) {
            if (r.method != method || r.parts.size != parts.size) continue
            val vars = HashMap<String, String>()
            val hit = r.parts.indices.all { i ->
                val p = r.parts[i]
                if (p.startsWith("{")) { vars[p.trim('{', '}')] = parts[i]; true } else p == parts[i]
            }
            if (hit) return Triple(r.handler, r.open, vars)
        }
        return null
    }
}

/**
 * The server. Binds 127.0.0.1 on [port] (0: a free port) and seeds shops and activities around
 * ([lat], [lon]). [url] is the base URL to store under the app's "baseUrl" preference.
 */
class StandInServer(lat: Double = 31.2304, lon: Double = 121.4737, port: Int = 0) {
    val store = Store().also { it.seed(lat, lon) }
    val router = Router().also { r ->
        userRoutes(r); shopRoutes(r); orderRoutes(r); merchantRoutes(r); moneyRoutes(r); miscRoutes(r)
    }
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        http.executor = Executors.newFixedThreadPool(4) { Thread(it, "standin-server").apply { isDaemon = true } }
        http.createContext("/") { ex -> ex.use { handle(it) } }
    }

    fun start(): StandInServer = apply { http.start() }
    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = parseQuery(ex.requestURI.rawQuery)
        val raw = ex.requestBody.readBytes()
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        // The OSS upload target handed out by /user/oss/preSignedUrl (not a ServiceAPI endpoint).
        if (path.startsWith("/oss/")) return oss(ex, path, raw)
        val out: Any? = try {
            val body = if (raw.isEmpty()) JSONObject() else JSON.parseObject(String(raw, UTF_8)) ?: JSONObject()
            val (handler, open, vars) = router.find(ex.requestMethod, path) ?: throw ApiError(404, "no such endpoint: ${ex.requestMethod} $path")
            val session = store.sessions[headers["token"] ?: ""]
            if (session != null) verifySignature(session, ex.requestMethod, path, query, body, headers)
            val user = session?.let { store.users[it.userId] }?.takeIf { !it.cancelled }
            if (!open && user == null) throw ApiError(401, "请先登录")
            val data = synchronized(store) { handler(Req(ex.requestMethod, path, query, body, vars, user, store, headers)) }
            if (data is RawBody) data else envelope(200, "success", data)
        } catch (e: ApiError) {
            envelope(e.code, e.message ?: "", e.data)
        } catch (e: Exception) {
            envelope(500, "服务器错误: $e", null)
        }
        if (out is RawBody) {
            out.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            return send(ex, 200, out.contentType, out.bytes)
        }
        send(ex, 200, "application/json;charset=UTF-8", JSON.toJSONString(out).toByteArray(UTF_8))
    }

    private fun envelope(code: Int, message: String, data: Any?) =
        JSONObject().fluentPut("code", code).fluentPut("message", message).fluentPut("data", data)

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    private fun oss(ex: HttpExchange, path: String, raw: ByteArray) {
        when (ex.requestMethod) {
            "PUT", "POST" -> { store.files[path] = raw; send(ex, 200, "text/plain", ByteArray(0)) }
            else -> store.files[path]?.let { send(ex, 200, "application/octet-stream", it) } ?: send(ex, 404, "text/plain", ByteArray(0))
        }
    }

    /**
     * Checks the signature the app's SignInterceptor puts on a request of a signed-in session:
     * HMAC-SHA256 (hex), keyed with the session's secret, over the sorted "k=v&..." of the non-blank
     * query or top-level JSON values plus timestamp, noncestr and the path without "/user";
     * "sign-version" must name the session's version. Sessions whose client sent no RSA key have no
     * secret and are not checked.
     */
    private fun verifySignature(s: Session, method: String, path: String, query: Map<String, String>, body: JSONObject, h: Map<String, String>) {
        if (s.secret.isEmpty()) return
        val params = HashMap<String, String>()
        if (method == "GET") query.forEach { (k, v) -> if (v.isNotBlank()) params[k] = v }
        else body.forEach { (k, v) ->
            val text = when (v) {
                null -> null
                is JSONObject, is JSONArray -> JSON.toJSONString(v)
                is java.math.BigDecimal -> v.toDouble().toString()
                else -> v.toString()
            }
            if (text != null && text.isNotBlank()) params[k] = text.replace("\\", "")
        }
        params["timestamp"] = h["timestamp"] ?: ""
        params["noncestr"] = h["noncestr"] ?: ""
        params["requestUri"] = path.removePrefix("/user")
        val text = params.entries.sortedBy { it.key }.joinToString("&") { "${it.key}=${it.value}" }
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(s.secret.toByteArray(UTF_8), "HmacSHA256")) }
        val expected = mac.doFinal(text.toByteArray(UTF_8)).joinToString("") { "%02x".format(it) }
        if (h["sign-version"] != s.version || !expected.equals(h["signature"] ?: "", ignoreCase = true)) {
            throw ApiError(403, "签名校验失败")
        }
    }

    companion object {
        fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val map = LinkedHashMap<String, String>()
            for (pair in raw.split('&')) {
                if (pair.isEmpty()) continue
                val i = pair.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
                map.putIfAbsent(k, v)
            }
            return map
        }
    }
}

/** Starts the stand-in by hand: optional args lat lon port; prints its base URL. */
fun main(args: Array<String>) {
    val lat = args.getOrNull(0)?.toDoubleOrNull() ?: 31.2304
    val lon = args.getOrNull(1)?.toDoubleOrNull() ?: 121.4737
    val port = args.getOrNull(2)?.toIntOrNull() ?: 0
    val server = StandInServer(lat, lon, port).start()
    println("Stand-in backend (${server.router.size} endpoints) at ${server.url}")
    println("Point the app at it: PrefsUtil.putString(\"baseUrl\", \"${server.url}\")")
    Thread.currentThread().join()
}
