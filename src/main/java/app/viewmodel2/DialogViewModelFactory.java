/*
 * Factory that returns a new DialogViewModel whatever class is requested; modelClass is only
 * checked for null.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DialogViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return (T) new DialogViewModel();
    }
}
