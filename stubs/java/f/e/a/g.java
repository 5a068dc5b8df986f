package f.e.a;

import org.json.JSONObject;

import java.util.List;

/** Stand-in for mobile-ffmpeg's MediaInformation (obfuscated name): ffprobe's JSON and its streams. */
public class g {
    public final List<i> a;
    public final JSONObject b;

    public g(JSONObject jsonObject, List<i> streams) {
        this.b = jsonObject;
        this.a = streams;
    }
}
