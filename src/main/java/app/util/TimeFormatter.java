package app.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Time labels for the players and trim bars, and the -ss / -t times of the audio cutter: a length
 * in milliseconds as "mm:ss", with the hours in front only when there are any ("HH:mm:ss").
 * Example: 125000 gives "02:05" and 3725000 gives "01:02:05".
 */
public final class TimeFormatter {
    private TimeFormatter() {}

    public static String format(long millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours == 0L) {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String formatTime(long millis) {
        return format(millis);
    }
}
