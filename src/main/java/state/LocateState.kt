package state

/**
 * Every field is nullable, so this state can exist before any location is known.
 */
data class LocateState(
    val locatedAddress: String?,
    val latitude: Double?,
    val longitude: Double?,
    val areaCode: String?
)
