/*
 * Stand-in for the app's backend: a small working replacement server that runs on this machine
 * (127.0.0.1). It answers the app's form-encoded "action" requests with {code, message, data} JSON,
 * computed from its own in-memory state (see Store), and opens the TCP probe ports of its lines.
 *
 * seed.json (class path resource /backend/seed.json, else file stubs/backend/seed.json) holds the
 * initial state: app versions, accounts, lines (with which ports to listen on) and packages.
 */
package backend;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int DEFAULT_PORT = 18787;

    private final Store store;
    private final HttpServer http;
    private final List<ServerSocket> probes = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });

    private BackendServer(int port) throws IOException {
        store = new Store(readSeed());
        InetAddress host = InetAddress.getByName(Store.HOST);
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        for (int probePort : store.listenPorts) {
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            try {
                s.bind(new InetSocketAddress(host, probePort));
            } catch (IOException e) {
                s.close();
                System.err.println("backend: cannot listen on probe port " + probePort + ": " + e.getMessage());
                continue;
            }
            probes.add(s);
            pool.execute(() -> acceptProbes(s));
        }
        http.start();
    }

    /** Starts the HTTP API on 127.0.0.1:port (0 = any free port) plus the seed's probe ports. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket s : probes) {
            try { s.close(); } catch (IOException ignored) { }
        }
        pool.shutdownNow();
    }

    /** The port the HTTP API actually listens on. */
    public int port() { return http.getAddress().getPort(); }

    /** Test hook: the versions action 1005 compares against. */
    public void setVersions(String latest, String minimum) { store.setVersions(latest, minimum); }

    /** Test hook: makes action -2 (bootstrap addresses) answer a failure. */
    public void failBootstrap(boolean fail) { store.failBootstrap(fail); }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("Backend listening on http://" + Store.HOST + ":" + server.port() + "/api (probe ports "
                + server.store.listenPorts + ")");
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return Files.readString(Path.of("stubs", "backend", "seed.json"), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonElement data = store.handle(params.getOrDefault("action", ""), params, port());
            reply.addProperty("code", 200);
            reply.addProperty("message", "成功");
            reply.add("data", data);
        } catch (Store.Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("message", f.getMessage());
            reply.add("data", null);
        } catch (RuntimeException e) {
            reply.addProperty("code", 400);
            reply.addProperty("message", "请求参数错误");
            reply.add("data", null);
        }
        byte[] body = new GsonBuilder().serializeNulls().create().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A line's probe port: answers "pong" to a connection whose first read starts with "ping". */
    private void acceptProbes(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket c = server.accept();
                pool.execute(() -> answerProbe(c));
            } catch (IOException | RuntimeException e) {
                if (server.isClosed()) return;
            }
        }
    }

    private static void answerProbe(Socket c) {
        try (c) {
            c.setSoTimeout(5000);
            byte[] buf = new byte[256];
            int n = c.getInputStream().read(buf);
            if (n >= 4 && new String(buf, 0, 4, StandardCharsets.US_ASCII).equals("ping")) {
                OutputStream out = c.getOutputStream();
                out.write("pong".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }
}
