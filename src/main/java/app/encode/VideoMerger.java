/*
 * Merges a list of videos into one MP4 in two stages. Each video is first converted to an MPEG-TS
 * segment in the Editor_Temp folder, and the segments are then joined with FFmpeg's concat
 * protocol and stream copy. Files go one at a time: convertCurrent probes and converts
 * files[currentIndex], and the callback built in runCommand advances currentIndex. That callback
 * then starts the next conversion, or the final join once the last segment is ready. Segment paths
 * build up in concatList and tempFiles. After the join, callback.onSaved gets the MP4 and the
 * segments are deleted. A non-cancelable progress dialog is shown while the commands run.
 */
package app.encode;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;

import app.callback.EncodeCallback;
import app.io.Callback;
import app.io.CommandProgressCallback;
import app.io.FfmpegTask;
import app.io.VideoEditor;
import app.util.FileUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.text.StringUtils;

public class VideoMerger {
    /**
     * fileCount is fixed from files.size() at construction; currentIndex counts finished commands.
     */
    public int fileCount;
    public int currentIndex;
    public ArrayList<File> files;
    /**
     * Segment files waiting to be deleted after the final join.
     */
    public List<File> tempFiles;
    public EncodeCallback callback;
    /**
     * Codec name of the first stream of the file being converted, or empty when the probe gives
     * nothing.
     */
    public String codec;
    public ProgressDialog progressDialog;
    public Context context;

    /**
     * Converts files[currentIndex]; onFileReady calls this again for each following file.
     */
    public void convertCurrent() {

        File tempDir = new File(FileUtilsKt.createChildFolder("Editor_Temp"));
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }

        // The name is timestamped, e.g. Editor_Temp/cvf<millis>.ts, so each segment gets its own
        // file.
        final String outputPath = tempDir.getAbsolutePath() + "/cvf" + System.currentTimeMillis() + ".ts";

        // The probe asks for JSON output and passes the path as its own array element, so the path
        // needs no quoting.
        String[] cmd = new String[]{
                "-v",
                "error",
                "-hide_banner",
                "-print_format",
                "json",
                "-show_format",
                "-show_streams",
                "-i",
                this.files.get(this.currentIndex).getAbsolutePath()
        };


        f.e.a.g mediaInformation = null;
        // Runs ffprobe through mobile-ffmpeg's native call and gets its return code when it
        // finishes.
        int rc = Config.nativeFFprobeExecute(cmd);
        if (rc == Config.RETURN_CODE_SUCCESS) {
            String lastCommandOutput = Config.getNativeLastCommandOutput();
            if (lastCommandOutput != null) {
                // Carriage returns become newlines before the output is parsed as JSON.
                lastCommandOutput = lastCommandOutput.replace('\r', '\n');
            }

            try {
                JSONObject mediaInformationJsonObject = new JSONObject(lastCommandOutput);
                JSONArray streamArray = mediaInformationJsonObject.optJSONArray("streams");
                ArrayList<f.e.a.i> streams = new ArrayList<>();

                // A missing streams array gives an empty list, and null entries are skipped.
                for (int i = 0; streamArray != null && i < streamArray.length(); ++i) {
                    JSONObject streamJsonObject = streamArray.optJSONObject(i);
                    if (streamJsonObject != null) {
                        streams.add(new f.e.a.i(streamJsonObject));
                    }
                }

                mediaInformation = new f.e.a.g(mediaInformationJsonObject, streams);
            } catch (JSONException e) {
                // On a parse failure mediaInformation stays null, and the codec step below turns
                // that into an empty codec.
                Log.e("mobile-ffmpeg", "MediaInformation parsing failed.", e);
                e.printStackTrace();
            }
        } else {
            String lastCommandOutput = Config.getNativeLastCommandOutput();
            if (lastCommandOutput != null) {
                lastCommandOutput = lastCommandOutput.replace('\r', '\n');
            }

            Log.w("mobile-ffmpeg", lastCommandOutput);
        }

        // Codec of the first stream; empty when it can't be read.
        try {
            // Any failure here, such as a null mediaInformation or no streams, is caught and gives
            // an empty codec. An empty codec sends the file down the re-encode branch.
            JSONObject it = mediaInformation.a.get(0).a;
            this.codec = it != null && it.has("codec_name") ? it.optString("codec_name") : "";
        } catch (Exception e) {
            this.codec = "";
        }

        this.codec.equals("mpeg4");


        // Non-H.264 input is re-encoded to H.264/AAC; H.264 input is copied into an MPEG-TS segment.
        runCommand(!this.codec.equals("h264") ? new String[]{
                "-y",
                "-i",
                StringUtils.stringBuilder("'").append(this.files.get(this.currentIndex).getAbsolutePath()).append("'").toString(),
                "-vcodec",
                "libx264",
                "-acodec",
                "aac",
                StringUtils.concat("'", outputPath, "'")
        } : new String[]{
                "-y",
                "-i",
                StringUtils.concat("'", this.files.get(this.currentIndex).getAbsolutePath(), "'"),
                "-c",
                "copy",
                "-bsf:v",
                "h264_mp4toannexb",
                "-f",
                "mpegts",
                outputPath
        }, outputPath, false);
    }

    /**
     * Turns the array into one command line. Arrays.toString gives e.g. [-y, -i, a.mp4]; the
     * brackets are cut and each ", " becomes a space, giving -hide_banner -y -i a.mp4. finished is
     * false for segment conversions and true for the final join.
     */
    public void runCommand(String[] command, String output, Boolean finished) {
        try {
            // The dialog is shown before every command; it is dismissed only after the join or on
            // an error.
            this.progressDialog.show();
            String commands = Arrays.toString(command);
            String commandToExecute = "-hide_banner " + commands.substring(1, commands.length() - 1).replace(", ", " ");

            Callback ffmpegCallback = new Callback() {

                @Override
                public void onError(Exception e) {
                    // An error only dismisses the dialog and shows a toast; no EncodeCallback
                    // method is called, and no further file is processed.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onPrepare() {

                }

                @Override
                public void onFileReady(File file) {
                    // Adds this output to the concat input, e.g. concat: becomes
                    // concat:/x/cvf1.ts| after the first segment.
                    concatList = StringUtils.appendAndBuild(new StringBuilder().append(concatList), output, "|");
                    currentIndex = currentIndex + 1;
                    // With 2 files, the first segment moves currentIndex to 1 and converts the
                    // next file. The second moves it to 2 and starts the join. The join's own call
                    // moves it to 3, so neither branch runs.
                    if (currentIndex < fileCount) {
                        convertCurrent();
                    } else if (currentIndex == fileCount) {
                        // All parts converted: join them into one file.
                        File tempDir = new File(FileUtilsKt.createChildFolder("Editor_Temp"));
                        if (!tempDir.exists()) {
                            tempDir.mkdir();
                        }

                        final String outputTemp = tempDir.getAbsolutePath() + "/cvf" + System.currentTimeMillis() + ".mp4";

                        runCommand(new String[]{
                                "-y",
                                "-i",
                                concatList,
                                "-c",
                                "copy",
                                outputTemp
                        }, outputTemp, true);
                    }

                    // Only the join command arrives with finished true; it reports the MP4 and
                    // deletes every segment in tempFiles.
                    if (finished) {
                        final File outputFile = new File(output);
                        callback.onSaved(outputFile, "merger_video");

                        if (tempFiles.size() > 0) {
                            for (File tempFile : tempFiles) {
                                tempFile.delete();
                            }
                        }

                        progressDialog.dismiss();
                    } else {
                        tempFiles.add(new File(output));
                    }
                }


                @Override
                public void onComplete() {

                }
            };

            // A new flag set to false goes to CommandProgressCallback along with the output path
            // and the callback.
            kotlin.jvm.internal.Ref.BooleanRef resultFlag = new kotlin.jvm.internal.Ref.BooleanRef();
            resultFlag.element = false;
            // Sets the shared VideoEditor.running flag before the task starts.
            VideoEditor.running = true;
            FfmpegTask.execute(new CommandProgressCallback(output, ffmpegCallback, resultFlag), commandToExecute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts as the concat protocol prefix; each segment path is appended followed by a |.
     */
    public String concatList = "concat:";

    /**
     * Stores the inputs and sets up the non-cancelable dialog; nothing runs until convertCurrent
     * is called.
     */
    public VideoMerger(EncodeCallback callback, ArrayList<File> files, Context context) {
        this.callback = callback;
        this.files = files;
        this.fileCount = files.size();
        this.currentIndex = 0;
        this.context = context;
        this.concatList = "concat:";
        this.progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading...");
        this.tempFiles = new ArrayList<>();
    }
}
