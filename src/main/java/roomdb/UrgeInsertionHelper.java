/*
 * Writes an existing OrderUrgeStatus back to its order_urge_status row, matched by id, for the
 * DAO's updateStatus.
 */
package roomdb;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.belneno.android.ralberix.entity.OrderUrgeStatus;

/**
 * The update adapter of OrderUrgeDao_Impl (OrderUrgeDao.updateStatus), as Room 2.6.1 generates
 * it; [kind] is the variant number the database passes (1).
 */
public final class UrgeInsertionHelper extends EntityDeletionOrUpdateAdapter<OrderUrgeStatus> {
  public final int kind;

  public UrgeInsertionHelper(@NonNull RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  @NonNull
  protected String createQuery() {
    // OR ABORT makes a constraint clash fail this statement, and the DAO's transaction then rolls
    // back.
    return "UPDATE OR ABORT `order_urge_status` SET `id` = ?,`orderNum` = ?,`status` = ? WHERE `id` = ?";
  }

  @Override
  protected void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final OrderUrgeStatus entity) {
    // There are four placeholders: id, orderNum and status as the new values, then id again for
    // the WHERE. For an entity with id 7, both the first and the fourth bind 7.
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getOrderNum());
    statement.bindLong(3, entity.getStatus());
    statement.bindLong(4, entity.getId());
  }
}
