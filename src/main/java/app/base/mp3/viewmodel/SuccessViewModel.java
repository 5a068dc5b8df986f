package app.base.mp3.viewmodel;

import app.viewmodel2.DialogViewModel;

/** The mp3 result screen's model: DialogViewModel (pathVideo) under the name that screen uses. */
public final class SuccessViewModel extends DialogViewModel {
}
