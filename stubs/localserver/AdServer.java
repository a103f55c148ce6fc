package localserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * Stand-in for the ad SDK's servers (config distribution, ads, tracking), which can't be reached
 * here. Answers from the request:
 * POST /v4/distribute?spaceId=<source>[-<source>...] gives the slot's config: one source per name,
 * "vendor" or "vendor:adUnitId", in order of priority, the first with all the weight. It travels
 * encrypted as the protocol has it: AES/CBC, key and IV the first 16 characters of "4136" and the
 * response's key, Base64 text.
 * GET /v4/ad?slotId&type&index&platformId&adUnitId gives index ads (at least one) for that slot, or
 * none (code 1) for the ad unit "empty"; their pictures and click pages are served here too, and for
 * the type "videos" a video address whose file is a small placeholder, not a playable video.
 * POST /v4/report and GET /v4/impression/... count the tracking they receive.
 */
public class AdServer {
    public final AtomicInteger reports = new AtomicInteger();
    public final AtomicInteger impressions = new AtomicInteger();

    private final HttpServer server;
    private final Random random = new Random();

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v4/distribute", exchange -> ApiServer.send(exchange, "application/json",
                config(ApiServer.query(exchange).get("spaceId")).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/v4/ad", exchange -> ApiServer.send(exchange, "application/json",
                ads(ApiServer.query(exchange)).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/v4/img/", exchange -> ApiServer.send(exchange, "image/png", ApiServer.image(exchange.getRequestURI().getPath())));
        server.createContext("/v4/video/", exchange -> ApiServer.send(exchange, "video/mp4",
                ("placeholder video " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/v4/click/", exchange -> ApiServer.send(exchange, "text/html",
                ("<html><body><h1>" + exchange.getRequestURI().getPath() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/v4/report", exchange -> {
            reports.incrementAndGet();
            ApiServer.send(exchange, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/v4/impression/", exchange -> {
            impressions.incrementAndGet();
            ApiServer.send(exchange, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The distribute address, for the SDK's preference "init_urls"/"distribute". */
    public String distributeUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/v4/distribute";
    }

    private String config(String spaceId) {
        StringBuilder configs = new StringBuilder();
        String[] sources = spaceId.split("-");
        for (int i = 0; i < sources.length; i++) {
            String[] source = sources[i].split(":");
            configs.append(i > 0 ? "," : "").append("{\"platformId\":\"").append(spaceId).append('#').append(i)
                    .append("\",\"vendor\":\"").append(source[0]).append("\",\"weight\":").append(i == 0 ? 1 : 0)
                    .append(",\"priority\":").append(i).append(",\"ownSlotId\":\"slot").append(i)
                    .append("\",\"appSid\":\"app-").append(spaceId).append("\",\"adUnitId\":\"")
                    .append(source.length > 1 ? source[1] : spaceId).append("\",\"layoutType\":2}");
        }
        // A key of 12 digits whose last five are not all 0: the flag bits are divided by them.
        long key = 100_000_000_000L + random.nextInt(900_000) * 100_000L + 1 + random.nextInt(99_999);
        String secret = ("4136" + key).substring(0, 16);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] keyBytes = secret.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
            String payload = Base64.getEncoder().encodeToString(cipher.doFinal(("{\"code\":0,\"configs\":[" + configs + "]}")
                    .getBytes(StandardCharsets.UTF_8)));
            return "{\"code\":0,\"key\":" + key + ",\"payload\":\"" + payload + "\",\"extra\":\"" + spaceId + "\"}";
        } catch (java.security.GeneralSecurityException e) {
            return "{\"code\":500,\"message\":\"" + e + "\"}";
        }
    }

    private String ads(Map<String, String> request) {
        if ("empty".equals(request.get("adUnitId"))) {
            return "{\"code\":1}";
        }
        String base = "http://localhost:" + server.getAddress().getPort() + "/v4/";
        String slot = request.get("slotId");
        StringBuilder ads = new StringBuilder();
        int count = Math.max(Integer.parseInt(request.get("index")), 1);
        for (int i = 0; i < count; i++) {
            String id = slot + "-" + i;
            ads.append(i > 0 ? "," : "").append("{\"id\":\"").append(id).append("\",\"content\":{\"title\":\"")
                    .append(request.get("type")).append(" ad ").append(i + 1).append(" for ").append(slot)
                    .append("\",\"desc\":\"from ").append(request.get("adUnitId")).append("\",\"imageUrl\":\"").append(base).append("img/")
                    .append(id).append(".png\",\"iconUrl\":\"").append(base).append("img/").append(id).append("-icon.png\",\"clickUrl\":\"")
                    .append(base).append("click/").append(id).append("\",\"impressionUrl\":\"").append(base).append("impression/")
                    .append(id).append("videos".equals(request.get("type")) ? "\",\"videoUrl\":\"" + base + "video/" + id + ".mp4" : "")
                    .append("\"}}");
        }
        return "{\"code\":0,\"action\":{\"adList\":[" + ads + "]}}";
    }
}
