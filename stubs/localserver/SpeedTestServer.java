/*
 * Serves each /speedtest/ request on a free loopback port, repeating one random 64 KB chunk across
 * SIZE bytes or the asked range.
 */
package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.Executors;

/*
 * Stand-in for the speed-test download hosts, which can't be reached here: serves any path under
 * /speedtest/ from this machine as a stream of 8 MB of real bytes, paced like a network link of
 * about 12 MB/s, or the part of it that a Range header asks for.
 */
public class SpeedTestServer {
    public static final int SIZE = 8 * 1024 * 1024;

    private final HttpServer server;

    public SpeedTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/speedtest/", exchange -> {
            byte[] chunk = new byte[64 * 1024];
            new Random().nextBytes(chunk);
            // A range ("bytes=from-" or "bytes=from-to") is answered as a download host does: 206 and those bytes.
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = SIZE - 1;
            boolean partial = range != null && range.startsWith("bytes=");
            if (partial) {
                String[] bounds = range.substring(6).split("-", -1);
                from = Integer.parseInt(bounds[0].trim());
                if (!bounds[1].trim().isEmpty()) {
                    to = Math.min(to, Integer.parseInt(bounds[1].trim()));
                }
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + SIZE);
            }
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            exchange.sendResponseHeaders(partial ? 206 : 200, to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int sent = from; sent <= to; sent += chunk.length) {
                    out.write(chunk, 0, Math.min(chunk.length, to - sent + 1));
                    // At one 64 KB chunk per 5 ms the stream tops out near 12.5 MiB per second,
                    // less the time spent writing.
                    Thread.sleep(5);
                }
            } catch (IOException | InterruptedException closedByTheApp) {
                // the app cancels once it has measured enough
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }
}
