package app.music.db;

import java.util.List;

public interface MusicApi {

    /**
     * Returns the whole list wrapped in h0.d rather than directly.
     */
    @h0.k0.d("musics")
    h0.d<List<MusicEntity>> getMusics();
}
