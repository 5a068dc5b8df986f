/*
 * Factory that hands a view model provider a fresh PreviewViewModel.
 */
package app.preview.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The requested class is only null-checked. Every call returns a new PreviewViewModel cast
        // to T, whatever class is asked for.
        PreviewViewModel previewViewModel = new PreviewViewModel();
        return (T) previewViewModel;
    }
}
