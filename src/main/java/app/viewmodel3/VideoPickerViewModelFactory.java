/*
 * A factory that ignores the requested class and returns a new VideoPickerViewModel, cast
 * unchecked to the requested type.
 */
package app.viewmodel3;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPickerViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new VideoPickerViewModel();
    }
}
