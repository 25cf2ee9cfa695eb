/*
 * Stores one location fix as private fields and exposes them only through the TencentLocation
 * getters, so it can be saved as JSON and read back into an object that the rest of the code
 * treats like any other location. It has no setters. Gson fills the private fields directly by
 * reflection, and the no-argument constructor lets each field start from the default declared
 * below. POIs and extras are never stored.
 */
package rtk.provider

import android.os.Bundle
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentPoi

/**
 * A location fix as a plain record: what LocationViewModel2 saves as JSON under "location" and
 * reads back with Gson. Fields follow the TencentLocation getters.
 */
class m7 : TencentLocation {
    /**
     * A key missing from the saved JSON leaves its field at this default: 0 for numbers, null for
     * strings.
     */
    private var provider: String? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var altitude: Double = 0.0
    private var accuracy: Float = 0f
    private var name: String? = null
    private var address: String? = null
    private var nation: String? = null
    private var province: String? = null
    private var city: String? = null
    private var district: String? = null
    private var town: String? = null
    private var village: String? = null
    private var street: String? = null
    private var streetNo: String? = null
    /**
     * The one nullable number, so a missing area state reads back as null rather than 0.
     */
    private var areaStat: Int? = null
    private var bearing: Float = 0f
    private var speed: Float = 0f
    private var time: Long = 0L
    private var elapsedRealtime: Long = 0L
    private var gpsRssi: Int = 0
    private var indoorBuildingId: String? = null
    private var indoorBuildingFloor: String? = null
    private var indoorLocationType: Int = 0
    private var direction: Double = 0.0
    private var cityCode: String? = null
    private var cityPhoneCode: String? = null
    private var coordinateType: Int = 0
    /**
     * Kept as an Int, the type isMockGps returns, rather than a Boolean.
     */
    private var mockGps: Int = 0

    override fun getProvider(): String? = provider
    override fun getLatitude(): Double = latitude
    override fun getLongitude(): Double = longitude
    override fun getAltitude(): Double = altitude
    override fun getAccuracy(): Float = accuracy
    override fun getName(): String? = name
    override fun getAddress(): String? = address
    override fun getNation(): String? = nation
    override fun getProvince(): String? = province
    override fun getCity(): String? = city
    override fun getDistrict(): String? = district
    override fun getTown(): String? = town
    override fun getVillage(): String? = village
    override fun getStreet(): String? = street
    override fun getStreetNo(): String? = streetNo
    override fun getAreaStat(): Int? = areaStat
    /**
     * Always an empty list, so a reloaded fix has no POIs, whatever the original fix had.
     */
    override fun getPoiList(): List<TencentPoi> = emptyList()
    override fun getBearing(): Float = bearing
    override fun getSpeed(): Float = speed
    override fun getTime(): Long = time
    override fun getElapsedRealtime(): Long = elapsedRealtime
    override fun getGPSRssi(): Int = gpsRssi
    override fun getIndoorBuildingId(): String? = indoorBuildingId
    override fun getIndoorBuildingFloor(): String? = indoorBuildingFloor
    override fun getIndoorLocationType(): Int = indoorLocationType
    override fun getDirection(): Double = direction
    override fun getCityCode(): String? = cityCode
    override fun getCityPhoneCode(): String? = cityPhoneCode
    override fun getCoordinateType(): Int = coordinateType
    override fun isMockGps(): Int = mockGps
    /**
     * Returns a new empty Bundle on every call, so anything put into it is lost.
     */
    override fun getExtra(): Bundle = Bundle()

    /**
     * Prints only five fields, so two fixes that differ in, say, altitude print the same.
     */
    override fun toString(): String = "m7(name=$name, address=$address, lat=$latitude, lng=$longitude, city=$city)"
}
