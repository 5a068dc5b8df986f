/*
 * Stores a list of music entities from a Retrofit response into the activity's Room database.
 * onResponse takes the response body and does nothing when it is null. Otherwise it inserts the
 * whole list through the DAO's insertion adapter inside one transaction, so the rows are committed
 * together or not at all. onFailure only checks its arguments and drops the error. The activity's
 * database must be set before a response arrives, or the not-null check throws.
 */
package app.base;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase;

import app.music.db.MusicDaoImpl;
import app.music.db.MusicEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.room.RoomDatabase;

public final class EffectSaveCallback implements Callback<List<MusicEntity>> {
    public final MainActivity activity;

    public EffectSaveCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        List list = (List) response.body();
        if (list == null) {
            return;
        }
        AppDatabase appDatabase = this.activity.database;
        Intrinsics.checkNotNull(appDatabase);
        MusicDaoImpl musicDaoImpl = (MusicDaoImpl) appDatabase.apiMusicDao();
        // Room's guard against running this blocking insert from inside a suspending (coroutine)
        // transaction.
        musicDaoImpl.database.assertNotSuspendingTransaction();
        // Open a transaction on the writable database after syncing the invalidation triggers
        RoomDatabase roomDatabase = musicDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            musicDaoImpl.insertionAdapter.insert(list);
            // Reached only after insert returns; if insert throws, the endTransaction in finally
            // runs without this mark and the inserts are rolled back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }
}
