// Stand-in for Firebase Remote Config (a service Robolectric doesn't have): nothing is fetched and
// the app sets no defaults of its own. The system property remote.config plays the console: the
// values it gives for its keys ("key=value" pairs separated by ";", e.g. "countryRate=vn,in,;config_sub=2"),
// and Firebase's default for a string, "", for every other key.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {}

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        for (String entry : System.getProperty("remote.config", "").split(";")) {
            if (entry.startsWith(key + "=")) return entry.substring(key.length() + 1);
        }
        return DEFAULT_VALUE_FOR_STRING;
    }
}
