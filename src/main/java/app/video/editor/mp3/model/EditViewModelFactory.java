package app.video.editor.mp3.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.video.editor.videotomp3.edit.EditViewModel;

public final class EditViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Always builds a new EditViewModel, whatever modelClass asks for.
        return (T) new EditViewModel();
    }
}
