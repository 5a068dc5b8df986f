/*
 * Retrofit declaration: a GET on the relative path musics returns a MusicEntity list.
 */
package app.music.db;

import java.util.List;

public interface MusicApi {

    @retrofit2.http.GET("musics")
    retrofit2.Call<List<MusicEntity>> getMusics();
}
