package base

/** The base of the backend's data records, under the name the entity files use. */
typealias DpOffsetLayer = com.belneno.android.ralberix.entity.BaseEntity

/** The base of the backend's data records, under the name some entity files use. */
typealias BaseBean = com.belneno.android.ralberix.entity.BaseEntity
