package standin.media;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.provider.MediaStore;
import android.view.Surface;

import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;

/**
 * The phone's media services for a Robolectric run, answered from the real files with Debian's
 * ffmpeg / ffprobe. The shadows (MediaMetadataRetriever, MediaExtractor, MediaPlayer,
 * MediaScannerConnection) are in place for every run through MediaShadowProvider. register() adds
 * the MediaStore provider and, with Robolectric's own codec shadows, the decoders ExoPlayer looks
 * for (they give no picture; audio comes out as silence of the right length, so the playback clock
 * runs). A test calls it in its set-up, the start before launching the app.
 */
public final class MediaStandIns {
    private MediaStandIns() {
    }

    public static void register() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        int[] avc = {CodecProfileLevel.AVCProfileConstrainedBaseline, CodecProfileLevel.AVCProfileBaseline,
                CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileExtended, CodecProfileLevel.AVCProfileHigh,
                CodecProfileLevel.AVCProfileConstrainedHigh, CodecProfileLevel.AVCProfileHigh10,
                CodecProfileLevel.AVCProfileHigh422, CodecProfileLevel.AVCProfileHigh444};
        int[] hevc = {CodecProfileLevel.HEVCProfileMain, CodecProfileLevel.HEVCProfileMain10};
        addDecoder("video/avc", profiles(avc, CodecProfileLevel.AVCLevel62), (in, out) -> { });
        addDecoder("video/hevc", profiles(hevc, CodecProfileLevel.HEVCMainTierLevel62), (in, out) -> { });
        addDecoder("video/mp4v-es", new CodecProfileLevel[0], (in, out) -> { });
        addDecoder("video/3gpp", new CodecProfileLevel[0], (in, out) -> { });
        addDecoder("audio/mp4a-latm", new CodecProfileLevel[0], new SilentAudio(1024));
        addDecoder("audio/mpeg", new CodecProfileLevel[0], new SilentAudio(1152));
    }

    private static CodecProfileLevel[] profiles(int[] profiles, int level) {
        CodecProfileLevel[] levels = new CodecProfileLevel[profiles.length];
        for (int i = 0; i < profiles.length; i++) {
            levels[i] = new CodecProfileLevel();
            levels[i].profile = profiles[i];
            levels[i].level = level;
        }
        return levels;
    }

    private static void addDecoder(String mime, CodecProfileLevel[] levels, ShadowMediaCodec.CodecConfig.Codec codec) {
        String name = "standin.decoder." + mime;
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        boolean video = mime.startsWith("video/");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false).setProfileLevels(levels)
                        .setColorFormats(video ? new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : null)
                        .build())
                .build());
        ShadowMediaCodec.addDecoder(name, new ShadowMediaCodec.CodecConfig(4 << 20, 64 << 10, codec));
    }

    /** Decodes each compressed audio frame into as many samples of 16-bit silence. */
    private static final class SilentAudio implements ShadowMediaCodec.CodecConfig.Codec {
        private final int samplesPerFrame;
        private int channels = 2;

        SilentAudio(int samplesPerFrame) {
            this.samplesPerFrame = samplesPerFrame;
        }

        @Override
        public void onConfigured(MediaFormat format, Surface surface, android.media.MediaCrypto crypto, int flags) {
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            }
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            if (in.hasRemaining()) {
                out.put(new byte[samplesPerFrame * channels * 2]);
            }
        }
    }
}
