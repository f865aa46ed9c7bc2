/*
 * Stores, deletes and watches saved mixes through a Room database. The constructor prepares one
 * insert statement and one delete statement, and insert and delete each run theirs inside a
 * transaction. getAll hands Room a query that runs again whenever the SoundMixed table changes, so
 * a saved or deleted mix reaches observers of the list without another call.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldazo.sound.database.SoundMixed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * SoundDao written in the form Room generates it; every value is bound as a parameter.
 */
public final class SoundDaoImpl implements SoundDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<SoundMixed> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<SoundMixed> deletionAdapter;

    public SoundDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<SoundMixed>(db) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so such a mix gets its key from the database;
                // a nonzero id is written as it is, and OR ABORT makes a clash throw rather than
                // overwrite the row.
                return "INSERT OR ABORT INTO `SoundMixed` (`mixed_name`,`mixed_files`,`mixed_volumes`,`id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SoundMixed value) {
                // Placeholders are numbered in the column order of the statement above, and
                // getSoundIds fills mixed_files. bindString rejects null, so name, ids and volumes
                // must all be set.
                stmt.bindString(1, value.getName());
                stmt.bindString(2, value.getSoundIds());
                stmt.bindString(3, value.getVolumes());
                stmt.bindLong(4, value.getId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SoundMixed>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `SoundMixed` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SoundMixed value) {
                // A delete uses only the id, so a mix whose id matches no row deletes nothing and
                // raises no error.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(SoundMixed soundMixed) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(soundMixed);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(SoundMixed soundMixed) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handle(soundMixed);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SoundMixed>> getAll() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SoundMixed", 0);
        // The callable runs on Room's background executor while the LiveData is observed, and
        // again each time a write invalidates SoundMixed; false means it is not wrapped in a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"SoundMixed"}, false, new Callable<List<SoundMixed>>() {
            @Override
            public List<SoundMixed> call() {
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns are looked up by name, so their order in the table does not matter;
                    // a missing column throws.
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mixed_name");
                    int filesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mixed_files");
                    int volumesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mixed_volumes");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    List<SoundMixed> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SoundMixed item = new SoundMixed(cursor.getString(nameIndex), cursor.getString(filesIndex), cursor.getString(volumesIndex));
                        // The constructor takes no id, so it is set here; delete matches rows by
                        // this value.
                        item.setId(cursor.getInt(idIndex));
                        result.add(item);
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every rerun reuses the query object, so it goes back to Room's pool only when
                // this callable is garbage-collected.
                query.release();
            }
        });
    }
}
