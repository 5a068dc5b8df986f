/*
 * Application object that owns one ViewModelStore, created in onCreate and returned to any
 * ViewModelProvider that uses the application as its store owner.
 */
package app.base;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class EditorApp extends Application implements ViewModelStoreOwner {

    public ViewModelStore viewModelStore;

    @Override
    public void onCreate() {
        super.onCreate();
        viewModelStore = new ViewModelStore();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
