package androidx.sqlite.db.framework

import androidx.sqlite.db.SupportSQLiteDatabase

/** The framework database (FrameworkSQLiteDatabase, seen through its public interface) under its compiled name. */
typealias c_2 = SupportSQLiteDatabase

/** execSQL under its compiled name. */
fun SupportSQLiteDatabase.n(sql: String) = execSQL(sql)
