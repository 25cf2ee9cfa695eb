package c2

/** androidx.room.migration.Migration under its compiled name. */
typealias b_2 = androidx.room.migration.Migration
