/*
 * Gives Room's schema types short names. a_2 builds a column description, reordering its arguments
 * into the Column constructor's order. e_2() builds a whole table description, and e_2.a reads the
 * table as it exists in an open database.
 */
package A0

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** TableInfo.Column under its compiled name. */
typealias a_2 = TableInfo.Column

/** TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom), in the compiled argument order. */
fun a_2(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String, defaultValue: String?, notNull: Boolean): TableInfo.Column =
    TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)

/** TableInfo under its compiled name: invoke is its constructor, `a` is TableInfo.read. */
object e_2 {
    // Passes the name, column map, foreign keys and nullable index set straight to TableInfo's
    // constructor.
    operator fun invoke(
        name: String,
        columns: Map<String, TableInfo.Column>,
        foreignKeys: Set<TableInfo.ForeignKey>,
        indices: Set<TableInfo.Index>?
    ): TableInfo = TableInfo(name, columns, foreignKeys, indices)

    // Static so Java callers can read a table's description without an instance.
    @JvmStatic
    fun a(database: SupportSQLiteDatabase, tableName: String): TableInfo = TableInfo.read(database, tableName)
}
