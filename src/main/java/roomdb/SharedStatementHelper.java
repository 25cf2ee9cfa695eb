/*
 * Supplies the SQL text for the DAO's shared statements, chosen by the kind passed to the
 * constructor. createQuery is called when the statement is compiled.
 */
package roomdb;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The prepared statements of OrderUrgeDao_Impl, as Room 2.6.1 generates them: variant 2 is
 * deleteByOrderId, variant 3 is insertUrge.
 */
public final class SharedStatementHelper extends SharedSQLiteStatement {
  public final int kind;

  public SharedStatementHelper(@NonNull RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  public String createQuery() {
    // Only kind 2 selects the DELETE. Every other value, not just 3, gets the insert-or-replace,
    // whose placeholders take orderNum and then status.
    switch (kind) {
      case 2: {
        final String _query = "DELETE FROM order_urge_status WHERE orderNum=?";
        return _query;
      }
      default: {
        final String _query = "insert or replace into order_urge_status (orderNum,status) values(?,?)";
        return _query;
      }
    }
  }
}
