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
 * about 12 MB/s.
 */
public class SpeedTestServer {
    public static final int SIZE = 8 * 1024 * 1024;

    private final HttpServer server;

    public SpeedTestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/speedtest/", exchange -> {
            byte[] chunk = new byte[64 * 1024];
            new Random().nextBytes(chunk);
            exchange.sendResponseHeaders(200, SIZE);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int sent = 0; sent < SIZE; sent += chunk.length) {
                    out.write(chunk);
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
