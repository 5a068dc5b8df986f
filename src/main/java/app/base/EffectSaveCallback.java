package app.base;

import com.telmevel.androidvideoeditor.MainActivity;
import com.telmevel.androidvideoeditor.brinomex.data.database.AppDatabase;

import app.music.db.MusicDaoImpl;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import z.x.a.b;
import z.x.a.f.a;

/**
 * Retrofit callback that writes the fetched track list into the local music table inside one
 * database transaction.
 */
public final class EffectSaveCallback implements Callback {
    public final MainActivity activity;

    public EffectSaveCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.f(call, "call");
        Intrinsics.f(response, "response");
        List list = (List) response.body();
        AppDatabase appDatabase = this.activity.database;
        // Throws when the activity has no database yet, so the response is dropped.
        Intrinsics.checkNotNull(appDatabase);
        MusicDaoImpl musicDaoImpl = (MusicDaoImpl) appDatabase.getApiMusicDao();
        musicDaoImpl.__db.b();
        // Open a transaction on the writable database after syncing the invalidation triggers
        z.v.g roomDatabase = musicDaoImpl.__db;
        roomDatabase.a();
        b writableDatabase = roomDatabase.c_3.a0();
        roomDatabase.d.g(writableDatabase);
        ((a) writableDatabase).e.beginTransaction();
        try {
            musicDaoImpl.__insertionAdapterOfTrackInfo.d(list);
            ((a) musicDaoImpl.__db.c_3.a0()).e.setTransactionSuccessful();
        } finally {
            // Runs in finally so it happens even when the insert throws.
            musicDaoImpl.__db.f();
        }
    }

    /**
     * A failed request changes nothing; the table keeps its previous rows.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.f(call, "call");
        Intrinsics.f(t, "t");
    }
}
