/*
 * Turns image paths into full URLs by adding the "imagePre" value from PrefsHolder as a prefix,
 * and formats money amounts. The many wrapper names all reach fullUrlOf or moneyText. Amounts
 * print with a dot and two decimals, and null or unparsable input prints as 0.00.
 */
package util

import prefs.PrefsHolder
import java.util.Locale

/** The image host prefix the config stores under "imagePre" (ending in "/"). */
internal fun imagePrefix(): String = PrefsHolder.getString("imagePre", "") ?: ""

/** A full URL for a path on the image host; absolute URLs stay as they are. */
fun fullUrlOf(path: String?): String {
    // A null path gives "", and surrounding whitespace is trimmed before any other check.
    val p = path?.trim() ?: return ""
    if (p.isEmpty()) return p
    // Absolute http(s) URLs and file, content and data URIs come back trimmed but otherwise
    // unchanged.
    if (p.startsWith("http://") || p.startsWith("https://") || p.startsWith("file:") ||
        p.startsWith("content:") || p.startsWith("data:")
    ) return p
    val prefix = imagePrefix()
    // With no stored prefix, the relative path is returned as it is.
    if (prefix.isEmpty()) return p
    return if (prefix.endsWith("/") && p.startsWith("/")) prefix + p.substring(1) else prefix + p
}

/**
 * The JVM name keeps this extension from clashing with the top-level toImageUrl(String?) below,
 * which compiles to the same static signature.
 */
@JvmName("toImageUrlExt")
fun String.toImageUrl(): String = fullUrlOf(this)

fun toImageUrl(path: String?): String = fullUrlOf(path)

fun fullImageUrl(path: String?): String = fullUrlOf(path)

fun resolveUrl(path: String?): String = fullUrlOf(path)

fun toPreView(path: String?): String = fullUrlOf(path)

fun String?.extractUrls(): String = fullUrlOf(this)

/** A file URL ("file://...") for a local path; other URLs stay as they are. */
fun String.fixUrlForFile(): String =
    if (startsWith("/")) "file://$this" else this

object UrlHelper {
    @JvmStatic
    fun buildUrl(path: String?): String = fullUrlOf(path)
}

object UrlUtils {
    @JvmStatic
    fun fullUrl(path: String?): String = fullUrlOf(path)
}

object ImageUrls {
    @JvmStatic
    fun resolve(path: String?): String = fullUrlOf(path)
}

/** Money as text with two decimals. */
object MoneyFormatter {
    @JvmStatic
    fun formatMoney(amount: Number?): String = moneyText(amount)

    /**
     * Text that is not a number formats as 0.00.
     */
    @JvmStatic
    fun formatMoney(amount: String?): String = moneyText(amount?.toDoubleOrNull())
}

object Formats {
    @JvmStatic
    fun formatAmount(amount: Number?): String = moneyText(amount)
}

/**
 * Locale.ROOT keeps a dot as the decimal separator whatever the device locale. Example: 12.5 gives
 * "12.50" and null gives "0.00".
 */
fun moneyText(amount: Number?): String =
    String.format(Locale.ROOT, "%.2f", amount?.toDouble() ?: 0.0)

fun Number?.formatMoney(): String = moneyText(this)

fun String?.formatMoney(): String = moneyText(this?.toDoubleOrNull())

/** The amount in the text, 0 when it is not a number. */
fun parseAmount(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0
