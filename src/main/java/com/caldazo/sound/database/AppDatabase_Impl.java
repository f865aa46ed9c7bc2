/*
 * Concrete Room database for AppDatabase. It builds the open helper around AppDatabaseCallback,
 * tracks changes to the SoundMixed table, clears that table on request and lazily creates one
 * SoundDaoImpl. It also exposes a few of RoomDatabase's protected members so AppDatabaseCallback
 * can reach them.
 */
package com.caldazo.sound.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.SoundDao;
import dao.SoundDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    private volatile SoundDaoImpl dao;

    @Override
    protected final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(SoundDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Only SoundMixed is tracked, so observers are notified of changes to that table alone.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "SoundMixed");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash is the identity hash that AppDatabaseCallback.createAllTables also
        // writes; the second is Room's legacy hash. Both must stay in step with the schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new AppDatabaseCallback(this), "37ea22c95c11b0888f3aa7d93430eef1", "5690d59ab86fd5155484f5a3d6f07f77");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, even though the builder allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `SoundMixed`");
            super.setTransactionSuccessful();
        } finally {
            // Because this sits in finally, the transaction is closed even if the delete throws.
            // The WAL checkpoint then always runs, but VACUUM runs only when no outer transaction
            // is open, since SQLite cannot vacuum inside a transaction.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    // Room's protected members, for AppDatabaseCallback.
    final List<RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    final void setDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    final void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }

    public final List getAutoMigrations() {
        return Arrays.asList(new Migration[0]);
    }

    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final SoundDao getSoundDao() {
        SoundDaoImpl soundDaoImpl;
        // Double-checked locking: the volatile field lets later calls skip the lock once the DAO
        // exists, and the synchronized block ensures only one SoundDaoImpl is ever created.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new SoundDaoImpl(this);
            }
            soundDaoImpl = this.dao;
        }
        return soundDaoImpl;
    }
}
