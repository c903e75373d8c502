/*
 * Stand-in for the feedback server (POST /c_terminal/feedback/content on the API host), which
 * can't be had here. JDK only; start it with
 *   java stubs/feedbackserver/FeedbackServer.java PORT [FILE]
 * It listens on 127.0.0.1:PORT, appends each feedback to FILE (feedback.log by default) as one
 * line of its form fields, and answers the JSON that ApiCallback parses.
 */
package feedbackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class FeedbackServer {
    public static final String PATH = "/c_terminal/feedback/content";

    public static HttpServer start(int port, final File store) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            try {
                handle(exchange, store);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, File store) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        if (isEmpty(form.get("content"))) {
            answer = "{\"error_code\":1001,\"error_msg\":\"content is empty\"}";
        } else if (isEmpty(form.get("contactWay"))) {
            answer = "{\"error_code\":1002,\"error_msg\":\"contactWay is empty\"}";
        } else {
            synchronized (FeedbackServer.class) {
                try (OutputStream out = new FileOutputStream(store, true)) {
                    out.write((form + "\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            answer = "{\"error_code\":0,\"error_msg\":\"ok\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File store = new File(args.length > 1 ? args[1] : "feedback.log");
        start(port, store);
        System.out.println("Feedback server on http://127.0.0.1:" + port + PATH + ", storing to " + store.getAbsolutePath());
    }
}
