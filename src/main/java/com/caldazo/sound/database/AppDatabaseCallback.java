package com.caldazo.sound.database;

import dbutil.DBUtil;

import Q.r_2;
import Q.u_2;
import Q.v_2;

import schema.TableInfo;

import sqlite.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * This callback creates, drops and validates the schema for database version 1.
 */
final class AppDatabaseCallback extends u_2 {
    final AppDatabase_Impl database;

    AppDatabaseCallback(AppDatabase_Impl appDatabase_Impl) {
        // The version passed here must change together with the schema and the hashes.
        super(1);
        this.database = appDatabase_Impl;
    }

    @Override
    public final void a(SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags must match the expected table built in g, or
        // validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SoundMixed` (`mixed_name` TEXT NOT NULL, `mixed_files` TEXT NOT NULL, `mixed_volumes` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first hash given in createOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37ea22c95c11b0888f3aa7d93430eef1')");
    }

    @Override
    public final void b(SupportSQLiteDatabase db) {
        // This drops the only table, so every stored mix is lost.
        db.execSQL("DROP TABLE IF EXISTS `SoundMixed`");
        AppDatabase_Impl appDatabase_Impl = this.database;
        if (appDatabase_Impl.mCallbacks != null) {
            int size = appDatabase_Impl.mCallbacks.size();
            // registered callbacks do nothing here; each entry is only checked for null
            for (int i = 0; i < size; i++) {
                ((r_2) appDatabase_Impl.mCallbacks.get(i)).getClass();
            }
        }
    }

    @Override
    protected final void c() {
        AppDatabase_Impl appDatabase_Impl = this.database;
        if (appDatabase_Impl.mCallbacks != null) {
            int size = appDatabase_Impl.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                ((r_2) appDatabase_Impl.mCallbacks.get(i)).getClass();
            }
        }
    }

    @Override
    public final void d(SupportSQLiteDatabase db) {
        AppDatabase_Impl appDatabase_Impl = this.database;
        // The open database is stored and the invalidation tracker is set up before any registered
        // callback receives db.
        appDatabase_Impl.mDatabase = db;
        appDatabase_Impl.internalInitInvalidationTracker(db);
        if (appDatabase_Impl.mCallbacks != null) {
            int size = appDatabase_Impl.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                ((r_2) appDatabase_Impl.mCallbacks.get(i)).a(db);
            }
        }
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    protected final v_2 g(SupportSQLiteDatabase db) {
        // This is the expected layout of SoundMixed. It is compared with the layout read from
        // disk.
        HashMap hashMap = new HashMap(4);
        hashMap.put("mixed_name", new S.b_2(0, 1, "mixed_name", "TEXT", null, true));
        hashMap.put("mixed_files", new S.b_2(0, 1, "mixed_files", "TEXT", null, true));
        hashMap.put("mixed_volumes", new S.b_2(0, 1, "mixed_volumes", "TEXT", null, true));
        hashMap.put("id", new S.b_2(1, 1, "id", "INTEGER", null, true));
        TableInfo tableInfo = new TableInfo("SoundMixed", hashMap, new HashSet(0), new HashSet(0));
        TableInfo foundInfo = TableInfo.read(db, "SoundMixed");
        // When the tables match, the result reports success with no message.
        if (tableInfo.equals(foundInfo)) {
            return new v_2(null, true);
        }
        // On a mismatch, the message shows both the expected and the found table info so the
        // differing column can be seen.
        return new v_2("SoundMixed(com.caldazo.sound.database.SoundMixed).\n Expected:\n" + tableInfo + "\n Found:\n" + foundInfo, false);
    }
}
