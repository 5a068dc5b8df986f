/*
 * Mutable settings for one encode: title, subtitle, start and end times, output file, and the
 * app.io Callback that ForwardingEncodeListener relays to. Both times default to "00:00:00".
 */
package app.encode;

import android.content.Context;

import app.io.Callback;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EncodeRequest {
    public String title;

    public String subtitle;
    public String startTime;

    public String endTime;
    public Callback listener;

    public File outputFile;

    public EncodeRequest(Context context, DefaultConstructorMarker marker) {
        this.title = "";

        this.startTime = "00:00:00";
        this.endTime = "00:00:00";

        this.subtitle = "";
    }
}
