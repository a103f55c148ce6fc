package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/*
 * Stand-in for the app's API server, which can't be reached here. Answers from the request:
 * POST /v1/product/info gives the audit flag of its own setting (system property
 * localserver.audit, default false); GET /v1/wuli/message?channelId&userId gives the channel's
 * next six messages, in THREE, SINGLE and BIG layouts, with image and article addresses it also
 * serves (/img/..., /article/...). It also stands in for the app market: GET /market/detail?pkg
 * answers that app's details, and /market/apk/<pkg>.apk streams its package (256 KB of real bytes).
 */
public class ApiServer {
    public static final int PAGE = 6;

    private final HttpServer server;
    private final Map<String, Integer> served = new HashMap<>();

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/product/info", exchange -> send(exchange, "application/json",
                ("{\"code\":0,\"data\":{\"audit\":" + Boolean.getBoolean("localserver.audit") + "}}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/v1/wuli/message", exchange -> send(exchange, "application/json",
                messages(query(exchange).get("channelId")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/img/", exchange -> send(exchange, "image/png", image(exchange.getRequestURI().getPath())));
        server.createContext("/article/", exchange -> send(exchange, "text/html",
                ("<html><body><h1>" + exchange.getRequestURI().getPath() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/market/detail", exchange -> send(exchange, "application/json",
                detail(query(exchange).get("pkg")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/market/apk/", exchange -> {
            byte[] apk = new byte[256 * 1024];
            new java.util.Random().nextBytes(apk);
            send(exchange, "application/vnd.android.package-archive", apk);
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String messages(String channel) {
        int first = served.getOrDefault(channel, 0);
        served.put(channel, first + PAGE);
        StringBuilder json = new StringBuilder("{\"code\":0,\"data\":[");
        String[] types = {"THREE", "SINGLE", "BIG"};
        for (int n = first; n < first + PAGE; n++) {
            String type = types[n % 3];
            String id = channel + "/" + n;
            json.append(n > first ? "," : "").append("{\"title\":\"").append(channel).append(" news ").append(n + 1)
                    .append("\",\"origin\":\"Local news\",\"shareLink\":\"").append(url()).append("/article/").append(id)
                    .append("\",\"layouts\":[{\"layoutType\":\"").append(type).append("\",\"images\":[");
            for (int k = 0; k < (type.equals("THREE") ? 3 : 1); k++) {
                json.append(k > 0 ? "," : "").append("{\"url\":\"").append(url()).append("/img/").append(id).append('/').append(k).append(".png\"}");
            }
            json.append("]}]}");
        }
        return json.append("]}").toString();
    }

    private String detail(String pkg) {
        return "{\"slogan\":\"The app " + pkg + "\",\"version\":\"1.0." + (pkg.length() % 10) + "\",\"downloadTimes\":\""
                + (pkg.hashCode() & 0xffff) + " downloads\",\"publishTime\":\"2026-12-01\",\"description\":\"" + pkg
                + " as the market describes it.\",\"picUrls\":[\"" + url() + "/img/" + pkg + "/0.png\",\"" + url() + "/img/" + pkg
                + "/1.png\"],\"iconUrl\":\"" + url() + "/img/" + pkg + "/icon.png\",\"apkUrl\":\"" + url() + "/market/apk/" + pkg + ".apk\"}";
    }

    static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
