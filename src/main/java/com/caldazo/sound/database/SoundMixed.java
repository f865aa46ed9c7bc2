/*
 * Room entity for a saved mix. The three text columns are fixed at construction, and only the
 * generated id can change afterwards.
 */
package com.caldazo.sound.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved mix, one row of table SoundMixed: its name, the comma list of sound file names and the
 * comma list of their volumes (percentages, same order).
 */
@Entity(tableName = "SoundMixed")
public class SoundMixed {
    @NonNull
    @ColumnInfo(name = "mixed_name")
    private final String name;
    @NonNull
    @ColumnInfo(name = "mixed_files")
    private final String soundIds;
    @NonNull
    @ColumnInfo(name = "mixed_volumes")
    private final String volumes;
    /**
     * Room fills this on insert because autoGenerate is set. A new object holds 0 until then,
     * which Room treats as unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public SoundMixed(@NonNull String name, @NonNull String soundIds, @NonNull String volumes) {
        this.name = name;
        this.soundIds = soundIds;
        this.volumes = volumes;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name as getName.
     */
    public String getTitle() {
        return name;
    }

    public String getSoundIds() {
        return soundIds;
    }

    public String getVolumes() {
        return volumes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
