/*
 * Stand-in for the remix server that the app's network/*API.kt classes call (the real one cannot
 * be had here): a loopback HTTP server (the JDK's com.sun.net.httpserver) that computes every
 * answer from stubs/remix-server/remixes.json.
 */
package remixserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class RemixServer {
    private static final int PAGE_SIZE = 10;
    private static final int MUSIC_SIZE = 64 * 1024;
    private static final String JSON = "application/json; charset=utf-8";

    private static class Remix {
        int id;
        String gameTitle;
        String musicTitle;
        String creator;
        String postedDate;
        int likeCount;
        String file;
        String image;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final List<Remix> remixes;
    private final HttpServer server;
    private final ExecutorService executor;

    private RemixServer(int port, File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        remixes = Arrays.asList(gson.fromJson(text, Remix[].class));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
    }

    public static RemixServer start(int port, File dataFile) throws IOException {
        System.setProperty("java.awt.headless", "true");
        RemixServer s = new RemixServer(port, dataFile);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/remix-server/remixes.json");
        System.out.println("Remix server: " + start(port, data).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith(".php/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) {
                sendError(ex, 404, "not found");
            } else if (path.equals("/ocr/remixes/latest_v2.php")) {
                List<Remix> list = new ArrayList<>(remixes);
                list.sort(Comparator.comparing((Remix r) -> r.postedDate).thenComparingInt(r -> r.id)
                        .reversed());
                sendJson(ex, 200, page(list, page(query), false, true));
            } else if (path.equals("/ocr/remixes/ranking_v2.php")) {
                int page = page(query);
                JsonObject result;
                synchronized (this) {
                    List<Remix> list = new ArrayList<>(remixes);
                    list.sort(Comparator.comparingInt((Remix r) -> -r.likeCount)
                            .thenComparingInt(r -> r.id));
                    result = page(list, page, true, true);
                }
                sendJson(ex, 200, result);
            } else if (path.equals("/ocr/remixes/remix_v2.php")) {
                Remix r = find(query);
                if (r == null) {
                    sendError(ex, 404, "not found");
                } else {
                    sendJson(ex, 200, toJson(r, false, true));
                }
            } else if (path.equals("/ocr/remixes/like_v2.php")) {
                Remix r = find(query);
                if (r == null) {
                    sendError(ex, 404, "not found");
                } else {
                    int count;
                    synchronized (this) {
                        count = ++r.likeCount;
                    }
                    send(ex, 200, JSON, Integer.toString(count).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/ocr/remixes/search_v2.php")) {
                int page = page(query);
                String word = query.getOrDefault("searchword", "").toLowerCase(Locale.ROOT);
                List<Remix> list = new ArrayList<>();
                if (!word.isEmpty()) {
                    for (Remix r : remixes) {
                        if (r.gameTitle.toLowerCase(Locale.ROOT).contains(word)
                                || r.musicTitle.toLowerCase(Locale.ROOT).contains(word)) {
                            list.add(r);
                        }
                    }
                }
                list.sort(Comparator.comparingInt(r -> r.id));
                sendJson(ex, 200, page(list, page, false, false));
            } else if (path.startsWith("/files/music/") && hasFile(path.substring(13), false)) {
                byte[] bytes = new byte[MUSIC_SIZE];
                new Random(path.substring(13).hashCode()).nextBytes(bytes);
                send(ex, 200, "audio/mpeg", bytes);
            } else if (path.startsWith("/files/images/") && hasFile(path.substring(14), true)) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int[] pixels = new int[64 * 64];
                Arrays.fill(pixels, path.substring(14).hashCode() & 0xFFFFFF);
                image.setRGB(0, 0, 64, 64, pixels, 0, 64);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                send(ex, 200, "image/png", out.toByteArray());
            } else {
                sendError(ex, 404, "not found");
            }
        } catch (IllegalArgumentException e) {
            sendError(ex, 400, "bad request");
        } finally {
            ex.close();
        }
    }

    private Remix find(Map<String, String> query) {
        String id = query.get("id");
        if (id == null) {
            return null;
        }
        int n = Integer.parseInt(id);
        for (Remix r : remixes) {
            if (r.id == n) {
                return r;
            }
        }
        return null;
    }

    private boolean hasFile(String name, boolean image) {
        for (Remix r : remixes) {
            if (name.equals(image ? r.image : r.file)) {
                return true;
            }
        }
        return false;
    }

    private static int page(Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        if (page < 1) {
            throw new IllegalArgumentException("page must be 1 or more");
        }
        return page;
    }

    private JsonObject page(List<Remix> list, int page, boolean likeCount, boolean postedDate) {
        long from = (long) (page - 1) * PAGE_SIZE;
        JsonArray items = new JsonArray();
        for (long i = from; i < from + PAGE_SIZE && i < list.size(); i++) {
            items.add(toJson(list.get((int) i), likeCount, postedDate));
        }
        JsonObject flag = new JsonObject();
        flag.addProperty("isEnd", from + PAGE_SIZE >= list.size());
        JsonArray flags = new JsonArray();
        flags.add(flag);
        JsonObject result = new JsonObject();
        result.add("flag", flags);
        result.add("remixes", items);
        return result;
    }

    private JsonObject toJson(Remix r, boolean likeCount, boolean postedDate) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("game_title", r.gameTitle);
        o.addProperty("music_title", r.musicTitle);
        o.addProperty("music_url", baseUrl() + "files/music/" + r.file);
        o.addProperty("image_url", baseUrl() + "files/images/" + r.image);
        o.addProperty("creator", r.creator);
        if (postedDate) {
            o.addProperty("posted_date", r.postedDate);
        }
        if (likeCount) {
            o.addProperty("like_count", Integer.toString(r.likeCount));
        }
        return o;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private void sendError(HttpExchange ex, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        sendJson(ex, code, error);
    }

    private void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
