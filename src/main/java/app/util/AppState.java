/*
 * Holds one shared instance, created on the first getInstance call, with a public field for a
 * Firebase Remote Config object.
 */
package app.util;

public class AppState {

    public static AppState instance;
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig store;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }
}
