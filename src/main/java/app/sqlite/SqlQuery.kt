package app.sqlite

/** androidx.sqlite's SimpleSQLiteQuery (a query from SQL text) under its shrunk name. */
typealias SqlQuery = androidx.sqlite.db.SimpleSQLiteQuery
