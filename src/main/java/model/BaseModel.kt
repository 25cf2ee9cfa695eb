package model

/** The base of the backend's data records, under the name these entity files use. */
typealias BaseModel = com.belneno.android.ralberix.entity.BaseEntity
