/*
 * Names the kind of the active network. fromSubtype maps a mobile subtype number to its
 * generation.
 */
package network

/** Kind of the active network, as h_2.g reads it from the active NetworkInfo. */
enum class NetworkType {
    NONE,
    WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    MOBILE_5G,
    MOBILE;

    companion object {
        /** The mobile generation of a TelephonyManager network subtype. */
        @JvmStatic
        fun fromSubtype(subtype: Int): NetworkType = when (subtype) {
            // Subtype 13 gives MOBILE_4G and 20 gives MOBILE_5G; any number not listed, 0
            // included, falls through to plain MOBILE.
            1, 2, 4, 7, 11, 16 -> MOBILE_2G
            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> MOBILE_3G
            13, 18, 19 -> MOBILE_4G
            20 -> MOBILE_5G
            else -> MOBILE
        }
    }
}
