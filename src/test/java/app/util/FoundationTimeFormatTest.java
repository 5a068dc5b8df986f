package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The time labels of the players and trim bars, and the -ss / -t times the audio cutter hands to
 * ffmpeg, all come from TimeFormatter: whatever name a screen calls it by, a length in
 * milliseconds reads mm:ss, with hours in front from one hour on.
 */
public class FoundationTimeFormatTest {

    @Test
    public void underAnHourReadsMinutesAndSeconds() {
        assertEquals("00:00", TimeFormatter.format(0L));
        assertEquals("02:05", TimeFormatter.format(125_000L));
        assertEquals("59:59", y.a.a.a.a.A1(3_599_999));
        assertEquals("02:05", NavUtils.formatDuration(125_999L));
    }

    @Test
    public void fromAnHourOnTheHoursComeFirst() {
        assertEquals("01:02:05", TimeFormatter.format(3_725_000L));
        assertEquals("01:00:00", y.a.a.a.a.v(3_600_000L));
    }
}
