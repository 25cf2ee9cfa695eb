/*
 * Implements a Room database for the order_urge_status table, built in the same way as the
 * order-step database. One difference is that the open helper uses OrderTableSchema with 1 instead
 * of 0. The other is that getOrderUrgeDao wires the DAO by hand: it sets the DAO's database, one
 * insertion helper and two shared-statement helpers, all bound to this database, before publishing
 * it. Invalidation tracking, clearing and the empty migration and converter declarations cover
 * only this one table.
 */
package com.belneno.android.ralberix.database;

import database.OrderTableSchema;
import roomdb.OrderUrgeDao_Impl;
import roomdb.SharedStatementHelper;
import roomdb.UrgeInsertionHelper;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import androidx.room.migration.Migration;

import com.belneno.android.ralberix.APP;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class OrderUrgeDatabase_Impl
extends OrderUrgeDatabase {
    /**
     * Volatile, so threads that read it without the lock see a DAO only after the synchronized
     * block has fully built it.
     */
    public volatile OrderUrgeDao_Impl dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared. order_urge_status is the only observed table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "order_urge_status");
    }

    // RoomDatabase.clearAllTables(): empties the table in one transaction, then checkpoints the
    // write-ahead log and vacuums when no transaction is open.
    @Override
    public final void clearAllTables() {
        // Rejects calls made on the main thread, because the work below blocks on disk I/O.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `order_urge_status`");
            super.setTransactionSuccessful();
        } finally {
            // Closing the transaction in finally rolls back the delete if execSQL threw before
            // setTransactionSuccessful.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares these identity hashes with the ones stored in the database when
        // it opens. A schema change must come with new values.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new OrderTableSchema(this, 1), "1f73fc5a1d566961ae2de5c6c9b88631", "7a0f23d19c35b9e1bbe00c8ceee89b4a");
        // Throws ClassCastException unless the configuration's context is the APP instance.
        APP context = (APP) configuration.context;
        String name = configuration.name;
        return new FrameworkSQLiteOpenHelper(context, name, openHelperCallback);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // OrderUrgeDao is registered with an empty list, meaning no type converters are required.
        hashMap.put(OrderUrgeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final OrderUrgeDao getOrderUrgeDao() {
        OrderUrgeDao_Impl instance;
        // Once the DAO exists, it is returned without taking the lock.
        if (this.dao != null) {
            return this.dao;
        }
        OrderUrgeDatabase_Impl orderUrgeDatabase_Impl = this;
        synchronized (orderUrgeDatabase_Impl) {
            // The second check under the lock keeps racing threads from building two DAOs.
            if (this.dao == null) {
                // All four fields are set before the instance is stored in the volatile dao field.
                // A thread that sees dao as non-null therefore sees it fully wired. Storing
                // this.dao first would let the fast path return a DAO whose helpers are still
                // null.
                OrderUrgeDao_Impl urgeDao = new OrderUrgeDao_Impl();
                urgeDao.database = this;
                urgeDao.insertionAdapter = new UrgeInsertionHelper(this, 1);
                urgeDao.sharedStatement = new SharedStatementHelper(this, 2);
                urgeDao.secondSharedStatement = new SharedStatementHelper(this, 3);
                this.dao = urgeDao;
            }
            instance = this.dao;
        }
        return instance;
    }
}
