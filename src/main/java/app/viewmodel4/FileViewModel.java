package app.viewmodel4;

import android.app.Application;

import java.io.File;

import app.lazy.OnceValue;
import z.q.r;

/**
 * Holds only files; the constructor passes the application up unchanged.
 */
public class FileViewModel extends z.q.a {

    public r<OnceValue<File>> files = new r<>();


    public FileViewModel(Application application) {
        super(application);
    }


}
