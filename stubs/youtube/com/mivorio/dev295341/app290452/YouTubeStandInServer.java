/*
 * Stand-in for the YouTube Data API v3, which can't be reached here: a small HTTP server on
 * 127.0.0.1 that serves search, playlistItems and channels, and the thumbnail images, from
 * stubs/youtube/videos.json. Runs and tests point the app's client at it through the
 * youtube.rootUrl system property.
 */
package com.mivorio.dev295341.app290452;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class YouTubeStandInServer {
    static final File DIR = new File("stubs/youtube");

    final Map<String, Object> data;
    /** The videos by id, in the data file's order; a run may add more. */
    final Map<String, Map<String, Object>> videos = new LinkedHashMap<>();
    private final HttpServer server;
    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public YouTubeStandInServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(Files.newInputStream(new File(DIR, "videos.json").toPath()), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Map.class);
        }
        for (Map<String, Object> video : (List<Map<String, Object>>) data.get("videos")) {
            videos.put((String) video.get("id"), video);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The root URL to give the client, ending in a slash. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @SuppressWarnings("unchecked")
    final List<String> playlist(String id) {
        return ((Map<String, List<String>>) data.get("playlists")).get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        final String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/thumbs/")) {
            final File image = new File(DIR, path.substring(1));
            send(exchange, image.isFile() ? 200 : 404, "image/png", image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0]);
            return;
        }
        final Map<String, String> query = new HashMap<>();
        final String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            final int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // Any maxResults is taken with no upper bound and pageToken is ignored, so results are
        // always the first max matches; the YouTube API allows at most 50 and pages through the
        // rest.
        final int max = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        final List<Object> items = new ArrayList<>();
        if (!data.get("key").equals(query.get("key"))) {
            error(exchange, 400, "usageLimits", "keyInvalid", "Bad Request");
            return;
        } else if (path.equals("/youtube/v3/search")) {
            // A case-insensitive substring match on title and description, in data-file order,
            // ignoring part, type and order; the YouTube API ranks by relevance by default and
            // requires part.
            final String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            for (Map<String, Object> video : videos.values()) {
                final String text = (video.get("title") + " " + video.get("description")).toLowerCase(Locale.ROOT);
                if (items.size() < max && text.contains(q)) {
                    items.add(Map.of("kind", "youtube#searchResult", "id", Map.of("kind", "youtube#video", "videoId", video.get("id")),
                            "snippet", snippet(video)));
                }
            }
        } else if (path.equals("/youtube/v3/playlistItems")) {
            final List<String> ids = playlist(query.get("playlistId"));
            if (ids == null) {
                error(exchange, 404, "youtube.playlistItem", "playlistNotFound", "The playlist identified with the request's playlistId parameter cannot be found.");
                return;
            }
            for (String id : ids.subList(0, Math.min(max, ids.size()))) {
                final Map<String, Object> snippet = snippet(videos.get(id));
                snippet.put("playlistId", query.get("playlistId"));
                snippet.put("resourceId", Map.of("kind", "youtube#video", "videoId", id));
                items.add(Map.of("kind", "youtube#playlistItem", "snippet", snippet));
            }
        } else if (path.equals("/youtube/v3/channels")) {
            final Object uploads = ((Map<?, ?>) data.get("users")).get(query.get("forUsername"));
            if (uploads != null) {
                items.add(Map.of("kind", "youtube#channel", "id", "UC" + query.get("forUsername"),
                        "contentDetails", Map.of("relatedPlaylists", Map.of("uploads", uploads))));
            }
        } else {
            error(exchange, 404, "global", "notFound", "Not Found");
            return;
        }
        // The body holds only items, without the kind, etag and pageInfo fields the YouTube API
        // returns.
        send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(Map.of("items", items)).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> snippet(Map<String, Object> video) {
        final Map<String, Object> snippet = new HashMap<>();
        snippet.put("publishedAt", video.get("publishedAt"));
        snippet.put("title", video.get("title"));
        snippet.put("description", video.get("description"));
        snippet.put("thumbnails", Map.of("default", Map.of("url", rootUrl() + "thumbs/" + video.get("thumb"), "width", 120, "height", 90)));
        return snippet;
    }

    private void error(HttpExchange exchange, int code, String domain, String reason, String message) throws IOException {
        final Map<String, Object> error = Map.of("errors", List.of(Map.of("domain", domain, "reason", reason, "message", message)),
                "code", code, "message", message);
        send(exchange, code, "application/json; charset=UTF-8", gson.toJson(Map.of("error", error)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
