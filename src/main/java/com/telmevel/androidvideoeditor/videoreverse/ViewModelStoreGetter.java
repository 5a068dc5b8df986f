/*
 * Zero-argument Kotlin function that returns a ViewModelStore by invoking the wrapped function and
 * taking that owner's store. Paired with FragmentGetter, it scopes the view model to one fragment.
 */
package com.telmevel.androidvideoeditor.videoreverse;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0 fragmentGetter;

    @Override
    public ViewModelStore invoke() {
        // Throws ClassCastException if the wrapped function returns something that is not a
        // ViewModelStoreOwner.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.fragmentGetter.invoke()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreGetter(Function0 fragmentGetter) {
        super(0);
        this.fragmentGetter = fragmentGetter;
    }
}
