// Stand-in for the Toutiao news search API (GET /api/search/content/?keyword=&offset=&count=): the
// local server answers it from its HmNews table, newest first, as {"data": [...]}.
package localserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ToutiaoApi implements HttpHandler {
    static final String PATH = "/api/search/content";
    private static final int MAX_COUNT = 50;

    private final Store store;

    ToutiaoApi(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equalsIgnoreCase("GET") || !(path.equals(PATH) || path.equals(PATH + "/"))) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "no such path: " + path);
            answer(exchange, 404, error);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String keyword = query.getOrDefault("keyword", "").trim();
        int offset = Math.max(0, number(query.get("offset"), 0));
        int count = Math.min(MAX_COUNT, Math.max(1, number(query.get("count"), 20)));
        JsonArray data = new JsonArray();
        List<JsonObject> rows = news(store, keyword);
        for (int i = offset; i < rows.size() && data.size() < count; i++) {
            JsonObject row = rows.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", text(row, "objectId"));
            item.addProperty("title", text(row, "title"));
            item.addProperty("abstract", text(row, "abstract"));
            item.addProperty("datetime", text(row, "time"));
            item.addProperty("img_url", text(row, "image"));
            String webUrl = text(row, "webUrl");
            item.addProperty("url", webUrl.isEmpty() ? text(row, "url") : webUrl);
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("message", "success");
        body.addProperty("has_more", offset + data.size() < rows.size());
        body.add("data", data);
        answer(exchange, 200, body);
    }

    /**
     * The HmNews rows that are not deleted and whose title or keyword contains the keyword (all of
     * them for an empty keyword), newest first.
     */
    static List<JsonObject> news(Store store, String keyword) throws IOException {
        JsonObject where = new JsonObject();
        JsonObject notDeleted = new JsonObject();
        notDeleted.addProperty("$ne", true);
        where.add("isDeleted", notDeleted);
        JsonObject found;
        synchronized (store) {
            try {
                found = store.find("HmNews", where, "-timeStamp", 0, Integer.MAX_VALUE, null, null, false);
            } catch (ApiError e) {
                throw new IOException(e.getMessage(), e);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : found.getAsJsonArray("results")) {
            JsonObject row = element.getAsJsonObject();
            if (keyword.isEmpty() || text(row, "title").contains(keyword) || text(row, "keyword").contains(keyword)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] body = new GsonBuilder().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
