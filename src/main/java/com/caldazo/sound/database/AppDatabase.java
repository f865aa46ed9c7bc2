/*
 * Room database holding sound mixes, exposed as a single process-wide instance through getInstance
 * and read through getSoundDao. Room builds it as AppDatabase_Impl.
 */
package com.caldazo.sound.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.SoundDao;

public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;
    private static Context instanceContext;

    /**
     * The one database of the application, built over AppDatabase_Impl.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The instance is rebuilt when the application context differs from the cached one.
        // allowMainThreadQueries lets callers query from the UI thread.
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, AppDatabase.class, "sound_mixed.db").allowMainThreadQueries().build();
            instanceContext = appContext;
        }
        return instance;
    }

    public abstract SoundDao getSoundDao();
}
