// Stand-in for the music catalogue server (https://api.videoapp.example/commonservice/api/, which
// can't be had): a small local HTTP server that lists the audio files of a folder it is given as
// the JSON list of MusicEntity rows that the app's MusicApi asks for (GET musics), and serves the
// files themselves under files/<name>. Durations are read with Debian's ffprobe. The app is pointed
// at it by the system property music.api.url (see MainActivity.fetchDataIfConnected).
package standin.music;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MusicCatalogueServer implements AutoCloseable {
    /** The system property MainActivity reads the catalogue's base URL from. */
    public static final String PROPERTY = "music.api.url";
    private static final String ROOT = "/commonservice/api/";

    private final HttpServer server;
    private final File folder;

    private MusicCatalogueServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    /** Serves the audio files of folder until closed. */
    public static MusicCatalogueServer start(File folder) throws IOException {
        return new MusicCatalogueServer(folder);
    }

    /** Starts a server on folder and points the app at it. */
    public static MusicCatalogueServer startForApp(File folder) throws IOException {
        MusicCatalogueServer server = start(folder);
        System.setProperty(PROPERTY, server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + ROOT;
    }

    @Override
    public void close() {
        server.stop(0);
        if (baseUrl().equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        try {
            if (path.equals("musics")) {
                send(exchange, 200, "application/json", new Gson().toJson(list()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/")) {
                File file = new File(folder, URLDecoder.decode(path.substring(6), "UTF-8"));
                if (file.isFile() && file.getParentFile().equals(folder) && isAudio(file)) {
                    send(exchange, 200, "audio/mpeg", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", new byte[0]);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    private List<Map<String, Object>> list() throws IOException {
        List<Map<String, Object>> rows = new ArrayList<>();
        File[] files = folder.listFiles(MusicCatalogueServer::isAudio);
        if (files == null) {
            return rows;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", name);
            row.put("duration", String.valueOf(seconds(file)));
            row.put("isBuy", false);
            row.put("name", name.substring(0, name.lastIndexOf('.')));
            row.put("url", baseUrl() + "files/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20"));
            row.put("isVisible", true);
            row.put("isDownloaded", false);
            rows.add(row);
        }
        return rows;
    }

    private static boolean isAudio(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        return name.endsWith(".mp3") || name.endsWith(".wav") || name.endsWith(".m4a") || name.endsWith(".aac");
    }

    /** Whole seconds of the file's duration, from ffprobe; 0 when it can't be read. */
    private static long seconds(File file) throws IOException {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getAbsolutePath()).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        try {
            process.waitFor();
            return Math.round(Double.parseDouble(out));
        } catch (InterruptedException | NumberFormatException e) {
            return 0;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
