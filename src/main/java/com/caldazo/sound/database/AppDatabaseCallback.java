/*
 * Room open-helper delegate for AppDatabase_Impl at schema version 1. It creates and drops the
 * single SoundMixed table and records the schema identity hash in room_master_table. On open it
 * hands the database to AppDatabase_Impl, starts that class's invalidation tracker, then calls
 * onOpen on each registered callback. onValidateSchema compares the table found on disk with the
 * expected columns and reports any mismatch as text.
 */
package com.caldazo.sound.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

final class AppDatabaseCallback extends RoomOpenHelper.Delegate {
    final AppDatabase_Impl database;

    AppDatabaseCallback(AppDatabase_Impl appDatabase_Impl) {
        // RoomOpenHelper compares this version with the stored database version to decide between
        // creating and migrating.
        super(1);
        this.database = appDatabase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags must match the expected table built in onValidateSchema, or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SoundMixed` (`mixed_name` TEXT NOT NULL, `mixed_files` TEXT NOT NULL, `mixed_volumes` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must equal the identity hash passed to
        // RoomOpenHelper in AppDatabase_Impl, or opening the database fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37ea22c95c11b0888f3aa7d93430eef1')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `SoundMixed`");
        AppDatabase_Impl appDatabase_Impl = this.database;
        if (appDatabase_Impl.callbacks() != null) {
            int size = appDatabase_Impl.callbacks().size();
            // registered callbacks do nothing here; each entry is only checked for null
            for (int i = 0; i < size; i++) {
                appDatabase_Impl.callbacks().get(i).getClass();
            }
        }
    }

    @Override
    protected final void onCreate(SupportSQLiteDatabase db) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        if (appDatabase_Impl.callbacks() != null) {
            int size = appDatabase_Impl.callbacks().size();
            for (int i = 0; i < size; i++) {
                appDatabase_Impl.callbacks().get(i).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The order matters: the database is stored first, the invalidation tracker is then set up
        // on it, and only then do the callbacks receive onOpen.
        appDatabase_Impl.setDatabase(db);
        appDatabase_Impl.initInvalidationTracker(db);
        if (appDatabase_Impl.callbacks() != null) {
            int size = appDatabase_Impl.callbacks().size();
            for (int i = 0; i < size; i++) {
                appDatabase_Impl.callbacks().get(i).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs Room's helper that removes FTS sync triggers before any migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    protected final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(4);
        hashMap.put("mixed_name", new TableInfo.Column("mixed_name", "TEXT", true, 0, null, 1));
        hashMap.put("mixed_files", new TableInfo.Column("mixed_files", "TEXT", true, 0, null, 1));
        hashMap.put("mixed_volumes", new TableInfo.Column("mixed_volumes", "TEXT", true, 0, null, 1));
        // Only id has primary-key position 1; the three text columns have 0 and are not part of
        // the key. Every column is marked NOT NULL, matching the CREATE statement above.
        hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The expected table has empty sets, meaning no foreign keys and no indices.
        TableInfo tableInfo = new TableInfo("SoundMixed", hashMap, new HashSet(0), new HashSet(0));
        TableInfo foundInfo = TableInfo.read(db, "SoundMixed");
        if (tableInfo.equals(foundInfo)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // The failure text holds both the expected and the found table, so the mismatch can be
        // read from the error Room raises.
        return new RoomOpenHelper.ValidationResult(false, "SoundMixed(com.caldazo.sound.database.SoundMixed).\n Expected:\n" + tableInfo + "\n Found:\n" + foundInfo);
    }
}
