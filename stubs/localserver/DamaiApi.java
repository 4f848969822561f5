// Stand-in for the damai show search (/damai/searchajax.html): finds the HmShow rows whose title,
// plays, artists or organisation contain the keyword, optionally in one city, a page at a time.
package localserver;

import com.google.gson.Gson;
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
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class DamaiApi implements HttpHandler {
    static final String PATH = "/damai";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] FIELDS = {"title", "plays", "artists", "orgName"};

    private final Store store;

    DamaiApi(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            if (!exchange.getRequestURI().getPath().endsWith("/searchajax.html")) {
                throw new ApiError(404, 404, "no such path: " + exchange.getRequestURI().getPath());
            }
            answer = search(query(exchange.getRequestURI().getRawQuery()));
        } catch (ApiError e) {
            status = e.status;
            answer = new JsonObject();
            answer.addProperty("error", e.getMessage());
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject search(Map<String, String> query) throws ApiError {
        String keyword = query.getOrDefault("keyword", "").trim();
        String city = query.getOrDefault("cty", "").trim();
        int page = Math.max(1, number(query.get("currPage"), 1));
        int pageSize = Math.min(100, Math.max(1, number(query.get("pageSize"), 30)));
        JsonObject where = new JsonObject();
        JsonObject notDeleted = new JsonObject();
        notDeleted.addProperty("$ne", true);
        where.add("isDeleted", notDeleted);
        if (!city.isEmpty()) {
            where.addProperty("city", city);
        }
        if (!keyword.isEmpty()) {
            JsonArray or = new JsonArray();
            for (String field : FIELDS) {
                JsonObject regex = new JsonObject();
                regex.addProperty("$regex", Pattern.quote(keyword));
                JsonObject clause = new JsonObject();
                clause.add(field, regex);
                or.add(clause);
            }
            where.add("$or", or);
        }
        JsonObject found;
        synchronized (store) {
            found = store.find("HmShow", where, "timeStamp", (page - 1) * pageSize, pageSize, null, null, true);
        }
        JsonArray resultData = new JsonArray();
        for (JsonElement element : found.getAsJsonArray("results")) {
            JsonObject show = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("projectid", text(show, "objectId"));
            item.addProperty("name", text(show, "title"));
            item.addProperty("venue", text(show, "theater"));
            item.addProperty("cityname", text(show, "city"));
            item.addProperty("showtime", text(show, "time"));
            item.addProperty("price_str", text(show, "price"));
            item.addProperty("verticalPic", text(show, "avatar"));
            item.addProperty("actors", text(show, "artists"));
            item.addProperty("categoryname", "戏曲");
            resultData.add(item);
        }
        JsonObject pageData = new JsonObject();
        pageData.add("resultData", resultData);
        pageData.addProperty("totalResults", found.get("count").getAsInt());
        pageData.addProperty("currentPage", page);
        JsonObject answer = new JsonObject();
        answer.add("pageData", pageData);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String text, int fallback) throws ApiError {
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
            int equals = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
