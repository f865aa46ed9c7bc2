package com.caldazo.sound.database;

import room.RoomDatabase;

import dao.SoundDao;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * This is the only DAO. AppDatabase_Impl creates it and hands out a single shared instance.
     */
    public abstract SoundDao getSoundDao();
}
