/*
 * Returns a new CropStateViewModel for any requested class; the unchecked cast fails with
 * ClassCastException at the caller if another type was asked for.
 */
package app.share.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class CropStateViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        Object viewModel = new CropStateViewModel();
        return (T) viewModel;
    }
}
