package f.e.a;

import org.json.JSONObject;

/** Stand-in for mobile-ffmpeg's StreamInformation (obfuscated name): one stream of ffprobe's JSON. */
public class i {
    public final JSONObject a;

    public i(JSONObject jsonObject) {
        this.a = jsonObject;
    }
}
