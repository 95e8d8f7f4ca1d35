// Stand-in for the version API server (GET /api/version), which cannot be reached here: JDK only, on localhost.
package version;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Answers {"results":{"update":..,"force":..,"url":..}}: a version older than the minimum must update,
 * one older than the latest may.
 */
public final class VersionServer {
    private final HttpServer server;
    private final String latest;
    private final String minimum;
    private final String url;

    public VersionServer(String latest, String minimum, String url) throws IOException {
        this.latest = latest;
        this.minimum = minimum;
        this.url = url;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/api/version", this::answer);
        this.server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String version = "0";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("version=")) {
                version = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
        }
        boolean force = compare(version, minimum) < 0;
        boolean update = force || compare(version, latest) < 0;
        String body = "{\"results\":{\"update\":" + update + ",\"force\":" + force + ",\"url\":\""
                + url.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // Compares dotted versions part by part; a missing or non-numeric part counts as 0.
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = Integer.compare(part(left, i), part(right, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int index) {
        try {
            return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
