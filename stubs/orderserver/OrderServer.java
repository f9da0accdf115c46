// Stand-in for the app's order server (stubs/): answers POST /v1/weixin/apppay.json, where
// OrderActivity posts appId, userId and totalFee, with the WeChat prepay fields the app reads,
// built from that form. It only opens orders: nothing is ever reported paid.
// Run: java stubs/orderserver/OrderServer.java [port]   (default port 8080)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

public class OrderServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/weixin/apppay.json", ex -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String appId = form.get("appId"), userId = form.get("userId"), fee = form.get("totalFee");
            int code;
            String json;
            if (!"POST".equals(ex.getRequestMethod()) || appId == null || userId == null || fee == null || !fee.matches("\\d+")) {
                code = 400;
                json = "{\"error\":\"POST appId, userId and totalFee (fen)\"}";
            } else {
                long now = System.currentTimeMillis();
                Map<String, String> f = new TreeMap<>();
                f.put("appid", appId);
                f.put("partnerid", "stub" + Math.abs(appId.hashCode()) % 10000000);
                f.put("prepayid", "wx" + now + hex(appId + userId + fee + now).substring(0, 12));
                f.put("package", "Sign=WXPay");
                f.put("noncestr", hex(userId + now).substring(0, 16));
                f.put("timestamp", String.valueOf(now / 1000));
                f.put("extdata", userId + ":" + fee);
                StringBuilder signed = new StringBuilder();
                f.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
                f.put("sign", hex(signed.toString()).toUpperCase());
                StringBuilder b = new StringBuilder("{");
                f.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append('"').append(k).append("\":\"").append(v).append('"'));
                json = b.append('}').toString();
                code = 200;
                System.out.println("order " + f.get("prepayid") + " user=" + userId + " totalFee=" + fee + " (never paid)");
            }
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        System.out.println("Order server stand-in on http://127.0.0.1:" + port + "/v1/weixin/apppay.json");
    }

    private static String hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
