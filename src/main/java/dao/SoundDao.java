/*
 * Room's data-access contract for saved mixes: a live list of every row, plus a single-row insert
 * and delete.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.caldazo.sound.database.SoundMixed;

import java.util.List;

/**
 * Saved mixes. Implemented by hand in SoundDaoImpl (no annotation processor runs in this build).
 */
@Dao
public interface SoundDao {
    @Query("SELECT * FROM SoundMixed")
    LiveData<List<SoundMixed>> getAll();

    @Insert
    void insert(SoundMixed soundMixed);

    @Delete
    void delete(SoundMixed soundMixed);
}
