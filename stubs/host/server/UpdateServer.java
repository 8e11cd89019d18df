package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the firmware update server, which can't be had here. A plain HTTP server on
 * 127.0.0.1 (any free port) that serves, from a folder, the update description the app reads
 * (JSON: url, version, name, md5) at /files/g01_firmhr.json and the firmware file it names at
 * /files/NAME. The md5 is computed from the file as served, unless one is given in its place.
 */
public class UpdateServer {
    /** The description's path, as in the app's default address. */
    public static final String DESCRIPTION = "/files/g01_firmhr.json";

    private final File folder;
    private final HttpServer http;
    /** The firmware file offered, in the folder, and its version. */
    public volatile String name;
    public volatile int version;
    /** When set, the description carries this md5 instead of the file's own. */
    public volatile String md5;

    public UpdateServer(File folder, String name, int version) throws IOException {
        this.folder = folder;
        this.name = name;
        this.version = version;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/files/", this::serve);
        http.start();
    }

    /** The address of the update description. */
    public String descriptionUrl() {
        return base() + DESCRIPTION;
    }

    public void stop() {
        http.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        if (DESCRIPTION.equals(path)) {
            byte[] firmware = Files.readAllBytes(new File(folder, name).toPath());
            body = ("{\"url\":\"" + base() + "/files/" + name + "\",\"version\":" + version + ",\"name\":\"" + name
                    + "\",\"md5\":\"" + (md5 != null ? md5 : md5(firmware)) + "\"}").getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else {
            String fileName = path.substring("/files/".length());
            File file = new File(folder, fileName);
            if (fileName.contains("/") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file.toPath());
            type = "application/octet-stream";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder(32);
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
