package app.viewmodel;

import android.app.Application;

import java.io.File;

import z.q.a;
import z.q.r;

/**
 * Holds a single file holder for the screen that owns it.
 */
public class FileViewModel extends a {
    public r<File> files = new r<>();


    public FileViewModel(Application application) {
        super(application);
    }
}
