// Stand-in for the web service at appinterface.example, which can't be had here.
package example.appinterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers POST /Service.asmx/findNewHomeSearch with the page that PAGEINDEX and PAGESIZE (keys in
 * either case) select of the houses in a JSON data file, as the .asmx service answers: XML whose
 * root element's text is {"LIST":[...]}. The setting houses.file names the data file, by default
 * the houses.json beside this file. It listens on a free port of this machine and points the
 * JVM's http.proxyHost and http.proxyPort at itself, so that requests for appinterface.example
 * come here unchanged.
 */
public class ServiceStandIn {
    private final HttpServer server;
    private final JSONArray houses;

    private ServiceStandIn(JSONArray houses) throws IOException {
        this.houses = houses;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/Service.asmx/findNewHomeSearch", this::answer);
        server.start();
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static ServiceStandIn start() throws IOException {
        String file = System.getProperty("houses.file", "stubs/example/appinterface/houses.json");
        return new ServiceStandIn(JSON.parseArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).toUpperCase(Locale.ROOT),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int size = Integer.parseInt(params.getOrDefault("PAGESIZE", "20"));
        int from = Math.min((Integer.parseInt(params.getOrDefault("PAGEINDEX", "1")) - 1) * size, houses.size());
        JSONObject answer = new JSONObject();
        answer.put("LIST", houses.subList(from, Math.min(from + size, houses.size())));
        String text = answer.toJSONString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + text
                + "</string>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, xml.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(xml);
        }
    }
}
