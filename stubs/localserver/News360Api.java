// Stand-in for the 360 news search API (GET /s?q=&f=json): the local server answers it from its
// HmNews table, newest first, in the 360 answer's form {"errno", "errmsg", "data": {"result": [...]}}.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Map;

final class News360Api implements HttpHandler {
    static final String PATH = "/s";
    private static final int PAGE_SIZE = 20;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private final Store store;

    News360Api(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equalsIgnoreCase("GET") || !path.equals(PATH)) {
            JsonObject error = new JsonObject();
            error.addProperty("errno", 404);
            error.addProperty("errmsg", "no such path: " + path);
            ToutiaoApi.answer(exchange, 404, error);
            return;
        }
        Map<String, String> query = ToutiaoApi.query(exchange.getRequestURI().getRawQuery());
        String q = query.getOrDefault("q", "").trim();
        JsonObject answer = new JsonObject();
        if (q.isEmpty()) {
            answer.addProperty("errno", 1);
            answer.addProperty("errmsg", "q is missing");
            ToutiaoApi.answer(exchange, 200, answer);
            return;
        }
        List<JsonObject> rows = ToutiaoApi.news(store, q);
        JsonArray result = new JsonArray();
        for (int i = 0; i < rows.size() && result.size() < PAGE_SIZE; i++) {
            JsonObject row = rows.get(i);
            JsonObject item = new JsonObject();
            String webUrl = ToutiaoApi.text(row, "webUrl");
            String url = ToutiaoApi.text(row, "url");
            item.addProperty("title", ToutiaoApi.text(row, "title"));
            item.addProperty("url", webUrl.isEmpty() ? url : webUrl);
            item.addProperty("rawUrl", url);
            item.addProperty("imgUrl", ToutiaoApi.text(row, "image"));
            String time = ToutiaoApi.text(row, "time");
            item.addProperty("pubTime", String.valueOf(seconds(time)));
            item.addProperty("date", time.length() >= 10 ? time.substring(0, 10) : time);
            result.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("q", q);
        data.addProperty("total", rows.size());
        data.addProperty("count", result.size());
        data.addProperty("start", 0);
        data.add("result", result);
        answer.addProperty("errno", 0);
        answer.addProperty("errmsg", "");
        answer.add("data", data);
        ToutiaoApi.answer(exchange, 200, answer);
    }

    private static long seconds(String time) {
        try {
            return LocalDateTime.parse(time, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).atZone(ZONE).toEpochSecond();
        } catch (DateTimeParseException e) {
            return 0L;
        }
    }
}
