package app.viewmodel;

import android.app.Application;

import java.io.File;

import z.q.a;
import z.q.r;

public class CacheViewModel extends a {
    public r<File> cacheFile;

    public CacheViewModel(Application application) {
        super(application);
        new r<>();
        new r<>();
        new r<>();
        cacheFile = new r<>();
        new r<>();
        new r<>();
    }

    /**
     * Swaps in a fresh holder rather than changing the old one; a null holder stays null.
     */
    public void clearFile() {
        if (this.cacheFile != null) {
            this.cacheFile = new r<>();
        }
    }
}
