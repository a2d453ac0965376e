package com.torvato.sdk.s.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torvato.open.utils.StringCipher;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import org.json.JSONObject;

/** Stand-in for the SDK's server: echoes each POST; orders stay unpaid unless a test marks them paid. */
public class SdkServer {

    public final List<String> requests = new CopyOnWriteArrayList<>();

    public final Set<String> paidTradeNos = ConcurrentHashMap.newKeySet();

    public boolean payPage;

    private final HttpServer server;

    public final String url;

    public SdkServer() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        this.server.createContext("/", this::answer);
        this.server.start();
        this.url = "http://127.0.0.1:" + this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        this.requests.add(path + " " + body);
        int code = 200;
        try {
            JSONObject json = new JSONObject(body);
            if (path.equals("/order/query") && !this.paidTradeNos.contains(json.optString(StringCipher.decode("")))) {
                code = 402;
            } else if (path.equals("/order/create") && this.payPage) {
                json.put(StringCipher.decode(""), "");
            }
            body = json.toString();
        } catch (Exception e) {
            code = 400;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
