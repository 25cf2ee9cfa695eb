/*
 * Implements a Room database that holds the order_step_status table. It builds the SQLite open
 * helper from OrderTableSchema, tracks invalidation for that one table, empties the table on
 * request, and hands out a single lazily created OrderStepDao_Impl. Callers get the DAO through
 * getOrderStepDao, and the DAO is given this database object. No auto-migrations, auto-migration
 * specs or type converters are declared.
 */
package com.belneno.android.ralberix.database;

import task.dispatch.OrderStepDao_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.belneno.android.ralberix.APP;

import database.OrderTableSchema;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrderStepDatabase_Impl
extends OrderStepDatabase {
    /**
     * Volatile, so a DAO written inside the synchronized block in getOrderStepDao is seen by
     * threads that take the unlocked fast path.
     */
    public volatile OrderStepDao_Impl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps declare no shadow tables and no views, so only order_step_status is
        // observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "order_step_status");
    }

    // RoomDatabase.clearAllTables(): empties the table in one transaction, then checkpoints the
    // write-ahead log and vacuums when no transaction is open.
    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread, because the delete, checkpoint and vacuum below
        // block on disk I/O.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `order_step_status`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed. If the DELETE threw,
            // setTransactionSuccessful was never reached and the delete is rolled back.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it runs only when no outer
            // transaction is still active.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings are the schema identity values that RoomOpenHelper checks against
        // the stored database when it opens. They must change together with the schema.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new OrderTableSchema(this, 0), "797bcd1f96c8a04c8dd9ef9f4d771ea6", "a90a0a08dd0a344e26fb1fc135f4e08c");
        // The cast requires configuration.context to be the APP instance. Any other Context throws
        // ClassCastException here.
        APP context = (APP) configuration.context;
        String name = configuration.name;
        return new FrameworkSQLiteOpenHelper(context, name, openHelperCallback);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Registers OrderStepDao with an empty converter list, so no type converters have to be
        // supplied for it.
        hashMap.put(OrderStepDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final OrderStepDao getOrderStepDao() {
        OrderStepDao_Impl instance;
        // Fast path without locking once the DAO exists.
        if (this.dao != null) {
            return this.dao;
        }
        OrderStepDatabase_Impl orderStepDatabase_Impl = this;
        synchronized (orderStepDatabase_Impl) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one DAO.
            if (this.dao == null) {
                this.dao = new OrderStepDao_Impl(this);
            }
            instance = this.dao;
        }
        return instance;
    }
}
