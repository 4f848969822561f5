// Stand-in for the Ximalaya web API (/revision/...): category albums, an album's tracks and the
// track/album search, answered from the HmAlbum rows (each row's "tracks" array holds its tracks).
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class XmlyApi implements HttpHandler {
    static final String TABLE = "HmAlbum";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;

    XmlyApi(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (!exchange.getRequestMethod().equalsIgnoreCase("GET")) {
                throw ApiError.bad(405, "GET only");
            }
            if (path.endsWith("/category/queryCategoryPageAlbums")) {
                answer = ok(categoryAlbums(query));
            } else if (path.endsWith("/album/v1/getTracksList")) {
                answer = ok(tracks(query));
            } else if (path.endsWith("/search/main")) {
                answer = ok(search(query));
            } else {
                throw new ApiError(404, 404, "no such path: " + path);
            }
        } catch (ApiError e) {
            status = e.status;
            answer = new JsonObject();
            answer.addProperty("ret", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", 200);
        answer.addProperty("msg", "成功");
        answer.add("data", data);
        return answer;
    }

    private List<JsonObject> albums(String order) throws ApiError {
        JsonObject where = new JsonObject();
        JsonObject notDeleted = new JsonObject();
        notDeleted.addProperty("$ne", true);
        where.add("isDeleted", notDeleted);
        JsonArray rows;
        synchronized (store) {
            rows = store.find(TABLE, where, order, 0, Integer.MAX_VALUE, null, null, false).getAsJsonArray("results");
        }
        List<JsonObject> albums = new ArrayList<>();
        for (JsonElement row : rows) {
            albums.add(row.getAsJsonObject());
        }
        return albums;
    }

    private JsonObject categoryAlbums(Map<String, String> query) throws ApiError {
        int page = Math.max(1, integer(query.get("page"), 1));
        int perPage = Math.max(1, integer(query.get("perPage"), 30));
        List<JsonObject> all = albums(integer(query.get("sort"), 0) == 0 ? "-playCount" : "-updatedAt");
        JsonArray albums = new JsonArray();
        for (JsonObject row : page(all, page, perPage)) {
            JsonObject album = new JsonObject();
            album.addProperty("albumId", number(row, "albumId"));
            album.add("title", row.get("title"));
            album.addProperty("playCount", number(row, "playCount"));
            album.addProperty("trackCount", tracksOf(row).size());
            album.add("anchorName", row.get("anchorName"));
            album.addProperty("coverPath", withoutScheme(string(row, "coverPath")));
            albums.add(album);
        }
        JsonObject data = new JsonObject();
        data.add("albums", albums);
        data.addProperty("page", page);
        data.addProperty("pageSize", perPage);
        data.addProperty("total", all.size());
        return data;
    }

    private JsonObject tracks(Map<String, String> query) throws ApiError {
        long albumId = integer(query.get("albumId"), -1);
        int pageNum = Math.max(1, integer(query.get("pageNum"), 1));
        int pageSize = Math.max(1, integer(query.get("pageSize"), 30));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject row : albums(null)) {
            if (number(row, "albumId") == albumId) {
                all.addAll(tracksOf(row));
            }
        }
        if (!"true".equalsIgnoreCase(query.getOrDefault("asc", "true"))) {
            Collections.reverse(all);
        }
        JsonArray infos = new JsonArray();
        for (JsonObject track : page(all, pageNum, pageSize)) {
            JsonObject info = new JsonObject();
            info.add("title", track.get("title"));
            info.add("playPath", track.get("playPath"));
            info.add("duration", track.get("duration"));
            JsonObject detail = new JsonObject();
            detail.add("trackInfo", info);
            infos.add(detail);
        }
        JsonObject data = new JsonObject();
        data.add("trackDetailInfos", infos);
        data.addProperty("page", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("total", all.size());
        return data;
    }

    private JsonObject search(Map<String, String> query) throws ApiError {
        String keyword = query.getOrDefault("kw", "").trim().toLowerCase(Locale.ROOT);
        String core = query.getOrDefault("core", "all");
        int page = Math.max(1, integer(query.get("page"), 1));
        int rows = Math.max(1, integer(query.get("rows"), 20));
        List<JsonObject> matchedAlbums = new ArrayList<>();
        List<JsonObject> matchedTracks = new ArrayList<>();
        for (JsonObject row : albums("-playCount")) {
            boolean albumHit = contains(string(row, "title"), keyword) || contains(string(row, "anchorName"), keyword);
            if (albumHit) {
                JsonObject info = new JsonObject();
                info.addProperty("id", number(row, "albumId"));
                info.add("title", row.get("title"));
                info.addProperty("play", number(row, "playCount"));
                info.addProperty("tracks", tracksOf(row).size());
                info.add("intro", row.get("anchorName"));
                info.addProperty("cover_path", withScheme(string(row, "coverPath")));
                JsonObject album = new JsonObject();
                album.add("albumInfo", info);
                matchedAlbums.add(album);
            }
            for (JsonObject track : tracksOf(row)) {
                if (albumHit || contains(string(track, "title"), keyword)) {
                    JsonObject info = new JsonObject();
                    info.add("title", track.get("title"));
                    info.addProperty("album_id", number(row, "albumId"));
                    info.add("album_title", row.get("title"));
                    info.addProperty("album_cover_path", withScheme(string(row, "coverPath")));
                    info.addProperty("cover_path", withScheme(track.has("coverPath") ? string(track, "coverPath") : string(row, "coverPath")));
                    info.add("play_path", track.get("playPath"));
                    info.add("duration", track.get("duration"));
                    JsonObject found = new JsonObject();
                    found.add("trackInfo", info);
                    matchedTracks.add(found);
                }
            }
        }
        JsonObject data = new JsonObject();
        if (!core.equals("track")) {
            data.add("albumViews", view("albums", matchedAlbums, page, rows));
        }
        if (!core.equals("album")) {
            data.add("trackViews", view("tracks", matchedTracks, page, rows));
        }
        return data;
    }

    private static JsonObject view(String name, List<JsonObject> matched, int page, int rows) {
        JsonArray list = new JsonArray();
        for (JsonObject item : page(matched, page, rows)) {
            list.add(item);
        }
        JsonObject view = new JsonObject();
        view.add(name, list);
        view.addProperty("total", matched.size());
        view.addProperty("pageSize", rows);
        view.addProperty("currentPage", page);
        return view;
    }

    private static List<JsonObject> tracksOf(JsonObject row) {
        List<JsonObject> tracks = new ArrayList<>();
        JsonElement list = row.get("tracks");
        if (list != null && list.isJsonArray()) {
            for (JsonElement track : list.getAsJsonArray()) {
                tracks.add(track.getAsJsonObject());
            }
        }
        return tracks;
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    private static boolean contains(String text, String keyword) {
        return !keyword.isEmpty() && text != null && text.toLowerCase(Locale.ROOT).contains(keyword);
    }

    /** Search answers carry whole URLs, which the app uses as they come. */
    private static String withScheme(String url) {
        return url == null || url.contains("://") ? url : "http://" + url;
    }

    private static String withoutScheme(String url) {
        if (url == null) {
            return null;
        }
        int scheme = url.indexOf("://");
        return scheme < 0 ? url : url.substring(scheme + 3);
    }

    private static String string(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static long number(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value instanceof JsonPrimitive && ((JsonPrimitive) value).isNumber() ? value.getAsLong() : 0L;
    }

    private static int integer(String text, int fallback) throws ApiError {
        if (text == null || text.isBlank()) {
            return fallback;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad(107, "not a number: " + text);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
