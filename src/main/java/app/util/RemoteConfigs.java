package app.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's remote config: "countryRate" (comma-separated country codes that get the rate
 * prompt instead of the paywall) and "config_sub" (the paywall variant).
 */
public final class RemoteConfigs {
    private static RemoteConfigs instance;

    public final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    public static synchronized RemoteConfigs getInstance() {
        if (instance == null) {
            instance = new RemoteConfigs();
        }
        return instance;
    }
}
