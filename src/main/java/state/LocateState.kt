package state

/**
 * Every field is nullable, so this state can exist before any location is known.
 */
data class LocateState(
    val locatedAddress: String?,
    @JvmField val latitude: Double?,
    @JvmField val longitude: Double?,
    val areaCode: String?
) {
    // Java callers read the coordinates both as fields and through getters.
    fun getLatitude(): Double? = latitude
    fun getLongitude(): Double? = longitude
}
