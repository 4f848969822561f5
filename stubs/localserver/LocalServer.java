// Stand-in for the Bmob cloud: a local HTTP server on the loopback address answering the Bmob REST
// subset that the SDK stand-in (cn.bmob.v3) and the app use, with the tables kept in a data file, a
// plain SMS-code stand-in (codes go to this server's log) and stored files.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalServer {
    public static final int DEFAULT_PORT = 8377;
    private static final String DEFAULT_SEED = "stubs/localserver/seed.json";
    private static final int DEFAULT_LIMIT = 100;
    private static final int MAX_LIMIT = 1000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> CONTENT_TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif",
            "webp", "image/webp", "mp3", "audio/mpeg", "mp4", "video/mp4", "json", "application/json",
            "txt", "text/plain; charset=utf-8", "html", "text/html; charset=utf-8");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final File uploadDir;
    private final File seedFileDir;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int smsCount;

    private LocalServer(HttpServer server, File dataFile) throws IOException {
        this.server = server;
        InetSocketAddress address = server.getAddress();
        this.baseUrl = "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
        File seed = new File(System.getProperty("kun.seed", DEFAULT_SEED));
        File dataDir = dataFile.getAbsoluteFile().getParentFile();
        this.uploadDir = new File(dataDir, "files");
        this.seedFileDir = new File(seed.getAbsoluteFile().getParentFile(), "files");
        this.store = new Store(dataFile, seed, baseUrl);
        this.executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "local-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext(FacePpApi.PATH, new FacePpApi());
        server.createContext("/revision", new XmlyApi(store));
        server.createContext(ToutiaoApi.PATH, new ToutiaoApi(store));
        server.createContext(News360Api.PATH, new News360Api(store));
        server.createContext(DamaiApi.PATH, new DamaiApi(store));
    }

    public static LocalServer start(int port, File dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalServer local = new LocalServer(http, dataFile);
        http.start();
        return local;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataFile = new File(args.length > 1 ? args[1] : "target/localserver/data.json");
        LocalServer local = start(port, dataFile);
        System.out.println("local server at " + local.baseUrl() + " (data " + dataFile.getAbsolutePath() + ")");
    }

    private static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Answer json(int status, JsonElement json) {
            return new Answer(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            answer = route(exchange.getRequestMethod().toUpperCase(Locale.ROOT), exchange.getRequestURI().getRawPath(),
                    query(exchange.getRequestURI().getRawQuery()), body);
        } catch (ApiError e) {
            answer = Answer.json(e.status, error(e));
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 9015);
            error.addProperty("error", String.valueOf(e));
            answer = Answer.json(500, error);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static JsonObject error(ApiError e) {
        JsonObject error = new JsonObject();
        error.addProperty("code", e.code);
        error.addProperty("error", e.getMessage());
        return error;
    }

    /**
     * Request headers are never looked at, so no X-Bmob-Application-Id or REST API key is needed.
     * The Bmob REST API refuses requests that lack them.
     */
    private Answer route(String method, String rawPath, Map<String, String> query, byte[] body) throws ApiError, IOException {
        List<String> path = segments(rawPath);
        if (path.size() == 2 && path.get(0).equals("files") && method.equals("GET")) {
            return file(path.get(1));
        }
        if (path.size() == 3 && path.get(0).equals("2") && path.get(1).equals("files") && method.equals("POST")) {
            return Answer.json(200, upload(path.get(2), body));
        }
        if (path.size() >= 2 && path.get(0).equals("1")) {
            synchronized (store) {
                JsonElement json = body.length == 0 ? null : parse(new String(body, StandardCharsets.UTF_8));
                JsonElement answer = rest(method, path.subList(1, path.size()), query, json);
                if (!method.equals("GET")) {
                    store.save();
                }
                return Answer.json(200, answer);
            }
        }
        throw new ApiError(404, 404, "no such path: " + rawPath);
    }

    private JsonElement rest(String method, List<String> path, Map<String, String> query, JsonElement body)
            throws ApiError {
        String head = path.get(0);
        int size = path.size();
        if (head.equals("batch") && size == 1 && method.equals("POST")) {
            return batch(object(body));
        }
        if (head.equals("cloudQuery") && size == 1 && method.equals("GET")) {
            JsonArray values = query.containsKey("values") ? array(parse(query.get("values"))) : new JsonArray();
            Bql bql = Bql.parse(query.get("bql"), values);
            return store.find(bql.table, bql.where, bql.order, bql.skip,
                    bql.count ? 0 : Math.min(bql.limit, MAX_LIMIT), bql.keys, null, bql.count);
        }
        if (head.equals("login") && size == 1 && method.equals("GET")) {
            return store.login(query.get("username"), query.get("password"));
        }
        if (head.equals("requestSmsCode") && size == 1 && method.equals("POST")) {
            return requestSmsCode(object(body));
        }
        if (head.equals("verifySmsCode") && size == 2 && method.equals("POST")) {
            return verifySmsCode(path.get(1), object(body));
        }
        String table;
        String id;
        if (head.equals("classes") && (size == 2 || size == 3)) {
            table = path.get(1);
            id = size == 3 ? path.get(2) : null;
        } else if (head.equals("users") && (size == 1 || size == 2)) {
            table = Store.USERS;
            id = size == 2 ? path.get(1) : null;
        } else {
            throw new ApiError(404, 404, "no such path: /1/" + String.join("/", path));
        }
        if (id == null && method.equals("GET")) {
            return find(table, query);
        } else if (id == null && method.equals("POST")) {
            return store.create(table, object(body));
        } else if (id != null && method.equals("GET")) {
            return store.get(table, id, query.get("keys"), query.get("include"));
        } else if (id != null && method.equals("PUT")) {
            return store.update(table, id, object(body));
        } else if (id != null && method.equals("DELETE")) {
            return store.delete(table, id);
        }
        throw new ApiError(405, 404, method + " not allowed here.");
    }

    private JsonObject find(String table, Map<String, String> query) throws ApiError {
        JsonObject where = query.containsKey("where") && !query.get("where").isBlank()
                ? object(parse(query.get("where"))) : null;
        int limit = integer(query.get("limit"), DEFAULT_LIMIT);
        int skip = integer(query.get("skip"), 0);
        boolean count = "1".equals(query.get("count")) || "true".equals(query.get("count"));
        return store.find(table, where, query.get("order"), skip, Math.min(Math.max(limit, 0), MAX_LIMIT),
                query.get("keys"), query.get("include"), count);
    }

    private JsonArray batch(JsonObject body) {
        JsonArray answers = new JsonArray();
        JsonElement requests = body.get("requests");
        if (requests == null || !requests.isJsonArray()) {
            JsonObject error = new JsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("code", 107);
            detail.addProperty("error", "batch needs a requests array.");
            error.add("error", detail);
            answers.add(error);
            return answers;
        }
        for (JsonElement element : requests.getAsJsonArray()) {
            JsonObject result = new JsonObject();
            try {
                JsonObject request = object(element);
                String method = Where.string(request.get("method"));
                String path = Where.string(request.get("path"));
                if (method == null || path == null) {
                    throw ApiError.bad(107, "batch request needs method and path.");
                }
                List<String> segments = segments(path);
                if (!segments.isEmpty() && segments.get(0).equals("1")) {
                    segments = segments.subList(1, segments.size());
                }
                if (segments.isEmpty() || !(segments.get(0).equals("classes") || segments.get(0).equals("users"))) {
                    throw ApiError.bad(107, "batch path not allowed: " + path);
                }
                result.add("success", rest(method.toUpperCase(Locale.ROOT), segments, new HashMap<>(), request.get("body")));
            } catch (ApiError e) {
                result.add("error", error(e));
            }
            answers.add(result);
        }
        return answers;
    }

    private JsonObject requestSmsCode(JsonObject body) throws ApiError {
        String phone = Where.string(body.get("mobilePhoneNumber"));
        if (phone == null || phone.isBlank()) {
            throw ApiError.bad(301, "mobilePhoneNumber is missing.");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        int smsId = ++smsCount;
        System.out.println("[local server] SMS code for " + phone + ": " + code);
        JsonObject answer = new JsonObject();
        answer.addProperty("smsId", smsId);
        return answer;
    }

    private JsonObject verifySmsCode(String code, JsonObject body) throws ApiError {
        String phone = Where.string(body.get("mobilePhoneNumber"));
        if (phone == null || !code.equals(smsCodes.get(phone))) {
            throw ApiError.bad(207, "code error.");
        }
        smsCodes.remove(phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "ok");
        return answer;
    }

    private JsonObject upload(String name, byte[] body) throws ApiError, IOException {
        String clean = name.replaceAll("[^A-Za-z0-9._\\-\\u4e00-\\u9fff]", "_");
        if (clean.isEmpty() || clean.startsWith(".")) {
            throw ApiError.bad(107, "bad file name.");
        }
        Files.createDirectories(uploadDir.toPath());
        String stored;
        synchronized (this) {
            do {
                stored = String.format("%08x", random.nextInt()) + "_" + clean;
            } while (new File(uploadDir, stored).exists());
            Files.write(new File(uploadDir, stored).toPath(), body);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("filename", clean);
        answer.addProperty("url", baseUrl + "/files/" + URLEncoder.encode(stored, StandardCharsets.UTF_8).replace("+", "%20"));
        return answer;
    }

    private Answer file(String name) throws ApiError, IOException {
        if (name.isEmpty() || name.startsWith(".") || name.contains("/") || name.contains("\\")) {
            throw new ApiError(404, 404, "no such file.");
        }
        File found = new File(uploadDir, name);
        if (!found.isFile()) {
            found = new File(seedFileDir, name);
        }
        if (!found.isFile()) {
            throw new ApiError(404, 404, "no such file: " + name);
        }
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : CONTENT_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        byte[] body = Files.readAllBytes(found.toPath());
        if (name.endsWith(".html")) {
            body = new String(body, StandardCharsets.UTF_8).replace(Store.SERVER_TOKEN, baseUrl + "/").getBytes(StandardCharsets.UTF_8);
        }
        return new Answer(200, type == null ? "application/octet-stream" : type, body);
    }

    private static List<String> segments(String rawPath) {
        List<String> segments = new ArrayList<>();
        for (String part : rawPath.split("/")) {
            if (!part.isEmpty()) {
                segments.add(URLDecoder.decode(part.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return segments;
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

    private static JsonElement parse(String text) throws ApiError {
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw ApiError.bad(107, "invalid JSON: " + e.getMessage());
        }
    }

    private static JsonObject object(JsonElement json) throws ApiError {
        if (json == null || !json.isJsonObject()) {
            throw ApiError.bad(107, "a JSON object is needed.");
        }
        return json.getAsJsonObject();
    }

    private static JsonArray array(JsonElement json) throws ApiError {
        if (json == null || !json.isJsonArray()) {
            throw ApiError.bad(107, "a JSON array is needed.");
        }
        return json.getAsJsonArray();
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
}
