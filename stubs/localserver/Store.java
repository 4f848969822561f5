// Stand-in for the Bmob cloud's storage: the tables in memory, loaded from the seed file (or the
// server's own data file once it exists) and written back to the data file after every change.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store implements Where.Relations {
    static final String USERS = "_User";
    static final String SERVER_TOKEN = "$SERVER/";
    /** The server's address without its scheme, for fields that the app prefixes with "http://" itself. */
    static final String HOST_TOKEN = "$HOST/";
    private static final String HASH_PREFIX = "sha256$";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> RESERVED = Set.of("objectId", "createdAt", "updatedAt", "ACL", "sessionToken");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private final File dataFile;
    private final String serverPrefix;
    private final String hostPrefix;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();
    private JsonObject relations = new JsonObject();

    Store(File dataFile, File seedFile, String baseUrl) throws IOException {
        this.dataFile = dataFile;
        this.serverPrefix = baseUrl + "/";
        this.hostPrefix = serverPrefix.substring(serverPrefix.indexOf("://") + 3);
        boolean fromSeed = !dataFile.exists();
        File source = fromSeed ? seedFile : dataFile;
        if (source != null && source.exists()) {
            load(JsonParser.parseString(Files.readString(source.toPath(), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        if (fromSeed) {
            save();
        }
    }

    private void load(JsonObject data) {
        JsonObject loadedTables = data.has("tables") ? data.getAsJsonObject("tables") : new JsonObject();
        String now = now();
        for (Map.Entry<String, JsonElement> table : loadedTables.entrySet()) {
            LinkedHashMap<String, JsonObject> rows = table(table.getKey());
            for (JsonElement element : table.getValue().getAsJsonArray()) {
                JsonObject row = rewrite(element, new String[]{SERVER_TOKEN, HOST_TOKEN}, new String[]{serverPrefix, hostPrefix}).getAsJsonObject();
                if (!row.has("objectId")) {
                    row.addProperty("objectId", newId(rows));
                }
                if (!row.has("createdAt")) {
                    row.addProperty("createdAt", now);
                }
                if (!row.has("updatedAt")) {
                    row.add("updatedAt", row.get("createdAt"));
                }
                if (USERS.equals(table.getKey()) && row.has("password")) {
                    String password = row.get("password").getAsString();
                    row.addProperty("password", password.startsWith(HASH_PREFIX) ? password : hash(password));
                }
                rows.put(row.get("objectId").getAsString(), row);
            }
        }
        if (data.has("relations")) {
            relations = data.getAsJsonObject("relations");
        }
    }

    void save() throws IOException {
        JsonObject data = new JsonObject();
        JsonObject savedTables = new JsonObject();
        for (Map.Entry<String, LinkedHashMap<String, JsonObject>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : table.getValue().values()) {
                rows.add(rewrite(row, new String[]{serverPrefix, hostPrefix}, new String[]{SERVER_TOKEN, HOST_TOKEN}));
            }
            savedTables.add(table.getKey(), rows);
        }
        data.add("tables", savedTables);
        data.add("relations", relations);
        File parent = dataFile.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        File temporary = new File(parent, dataFile.getName() + ".tmp");
        Files.writeString(temporary.toPath(), GSON.toJson(data), StandardCharsets.UTF_8);
        Files.move(temporary.toPath(), dataFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** A copy of value whose strings hold to[i] wherever they held from[i], replaced in the order given. */
    private static JsonElement rewrite(JsonElement value, String[] from, String[] to) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
            String text = value.getAsString();
            for (int i = 0; i < from.length; i++) {
                text = text.replace(from[i], to[i]);
            }
            return new JsonPrimitive(text);
        }
        if (value.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement element : value.getAsJsonArray()) {
                copy.add(rewrite(element, from, to));
            }
            return copy;
        }
        if (value.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), rewrite(entry.getValue(), from, to));
            }
            return copy;
        }
        return value;
    }

    private LinkedHashMap<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    private JsonObject row(String table, String id) throws ApiError {
        LinkedHashMap<String, JsonObject> rows = tables.get(table);
        JsonObject row = rows == null ? null : rows.get(id);
        if (row == null) {
            throw ApiError.notFound(table + " " + id);
        }
        return row;
    }

    static JsonObject publicView(String table, JsonObject row) {
        JsonObject copy = row.deepCopy();
        if (USERS.equals(table)) {
            copy.remove("password");
        }
        return copy;
    }

    JsonObject get(String table, String id, String keys, String include) throws ApiError {
        JsonObject row = project(publicView(table, row(table, id)), keys);
        expand(row, include);
        return row;
    }

    JsonObject find(String table, JsonObject where, String order, int skip, int limit, String keys, String include,
                    boolean count) throws ApiError {
        List<JsonObject> matched = new ArrayList<>();
        LinkedHashMap<String, JsonObject> rows = tables.get(table);
        if (rows != null) {
            for (JsonObject row : rows.values()) {
                if (where == null || Where.matches(row, where, this)) {
                    matched.add(row);
                }
            }
        }
        matched.sort(Where.order(order));
        JsonArray results = new JsonArray();
        for (int i = Math.max(0, skip); i < matched.size() && results.size() < limit; i++) {
            JsonObject row = project(publicView(table, matched.get(i)), keys);
            expand(row, include);
            results.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        if (count) {
            answer.addProperty("count", matched.size());
        }
        return answer;
    }

    private static JsonObject project(JsonObject row, String keys) {
        if (keys == null || keys.isBlank()) {
            return row;
        }
        Set<String> kept = new HashSet<>(Set.of("objectId", "createdAt", "updatedAt"));
        for (String key : keys.split(",")) {
            kept.add(key.trim());
        }
        row.keySet().removeIf(key -> !kept.contains(key));
        return row;
    }

    private void expand(JsonObject row, String include) {
        if (include == null || include.isBlank()) {
            return;
        }
        for (String path : include.split(",")) {
            if (!path.isBlank()) {
                expandPath(row, path.trim().split("\\."), 0);
            }
        }
    }

    private void expandPath(JsonObject object, String[] path, int index) {
        JsonElement value = object.get(path[index]);
        if (value == null || !value.isJsonObject()) {
            return;
        }
        JsonObject target = value.getAsJsonObject();
        if ("Pointer".equals(Where.string(target.get("__type")))) {
            String className = Where.string(target.get("className"));
            String id = Where.string(target.get("objectId"));
            LinkedHashMap<String, JsonObject> rows = className == null ? null : tables.get(className);
            JsonObject pointed = rows == null || id == null ? null : rows.get(id);
            if (pointed == null) {
                return;
            }
            target = publicView(className, pointed);
            target.addProperty("__type", "Object");
            target.addProperty("className", className);
            object.add(path[index], target);
        }
        if (index + 1 < path.length) {
            expandPath(target, path, index + 1);
        }
    }

    JsonObject create(String table, JsonObject body) throws ApiError {
        LinkedHashMap<String, JsonObject> rows = table(table);
        if (USERS.equals(table)) {
            if (string(body, "username") == null) {
                throw ApiError.bad(200, "username is missing.");
            }
            if (string(body, "password") == null) {
                throw ApiError.bad(201, "password is missing.");
            }
            checkUnique(null, body);
        }
        String id = newId(rows);
        String now = now();
        JsonObject row = new JsonObject();
        row.addProperty("objectId", id);
        row.addProperty("createdAt", now);
        row.addProperty("updatedAt", now);
        apply(table, id, row, body);
        rows.put(id, row);
        JsonObject answer = new JsonObject();
        answer.addProperty("objectId", id);
        answer.addProperty("createdAt", now);
        if (USERS.equals(table)) {
            answer.addProperty("sessionToken", token());
        }
        return answer;
    }

    JsonObject update(String table, String id, JsonObject body) throws ApiError {
        JsonObject row = row(table, id);
        // Bmob changes a _User row only for a request that carries that user's session token or
        // the master key, but this method takes no token and checks none itself; for _User rows
        // its one check is that no other user already holds the new username or mobilePhoneNumber.
        if (USERS.equals(table)) {
            checkUnique(id, body);
        }
        JsonObject changed = row.deepCopy();
        apply(table, id, changed, body);
        String now = now();
        changed.addProperty("updatedAt", now);
        tables.get(table).put(id, changed);
        JsonObject answer = new JsonObject();
        answer.addProperty("updatedAt", now);
        return answer;
    }

    JsonObject delete(String table, String id) throws ApiError {
        row(table, id);
        tables.get(table).remove(id);
        JsonObject owned = relations.has(table) ? relations.getAsJsonObject(table) : null;
        if (owned != null) {
            owned.remove(id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", "ok");
        return answer;
    }

    JsonObject login(String username, String password) throws ApiError {
        LinkedHashMap<String, JsonObject> users = tables.get(USERS);
        if (users != null && username != null && password != null) {
            String hashed = hash(password);
            for (JsonObject user : users.values()) {
                if (username.equals(string(user, "username")) && hashed.equals(string(user, "password"))) {
                    JsonObject answer = publicView(USERS, user);
                    answer.addProperty("sessionToken", token());
                    return answer;
                }
            }
        }
        throw ApiError.bad(101, "username or password incorrect.");
    }

    private void checkUnique(String selfId, JsonObject body) throws ApiError {
        LinkedHashMap<String, JsonObject> users = table(USERS);
        String username = string(body, "username");
        String phone = string(body, "mobilePhoneNumber");
        for (JsonObject user : users.values()) {
            if (user.get("objectId").getAsString().equals(selfId)) {
                continue;
            }
            if (username != null && username.equals(string(user, "username"))) {
                throw ApiError.bad(202, "username '" + username + "' already taken.");
            }
            if (phone != null && !phone.isEmpty() && phone.equals(string(user, "mobilePhoneNumber"))) {
                throw ApiError.bad(209, "mobilePhoneNumber '" + phone + "' already taken.");
            }
        }
    }

    private void apply(String table, String id, JsonObject row, JsonObject body) throws ApiError {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (RESERVED.contains(key)) {
                continue;
            }
            if (value.isJsonObject() && value.getAsJsonObject().has("__op")) {
                applyOp(table, id, row, key, value.getAsJsonObject());
            } else if (USERS.equals(table) && key.equals("password")) {
                if (!value.isJsonPrimitive()) {
                    throw ApiError.bad(107, "password must be a string.");
                }
                row.addProperty(key, hash(value.getAsString()));
            } else {
                row.add(key, value);
            }
        }
    }

    private void applyOp(String table, String id, JsonObject row, String key, JsonObject op) throws ApiError {
        String name = Where.string(op.get("__op"));
        switch (String.valueOf(name)) {
            case "Increment": {
                JsonElement amount = op.get("amount");
                if (amount == null || !amount.isJsonPrimitive() || !amount.getAsJsonPrimitive().isNumber()) {
                    throw ApiError.bad(107, "Increment needs a number amount.");
                }
                JsonElement current = row.get(key);
                BigDecimal base = current != null && current.isJsonPrimitive() && current.getAsJsonPrimitive().isNumber()
                        ? Where.number(current.getAsJsonPrimitive()) : BigDecimal.ZERO;
                BigDecimal sum = base.add(Where.number(amount.getAsJsonPrimitive()));
                row.add(key, new JsonPrimitive(sum.stripTrailingZeros().scale() <= 0 ? (Number) sum.longValueExact() : sum));
                break;
            }
            case "AddRelation":
            case "RemoveRelation": {
                Set<String> targets = new LinkedHashSet<>();
                String className = null;
                for (JsonElement element : objects(op)) {
                    if (!element.isJsonObject()) {
                        throw ApiError.bad(107, name + " needs pointers.");
                    }
                    JsonObject pointer = element.getAsJsonObject();
                    className = Where.string(pointer.get("className"));
                    String targetId = Where.string(pointer.get("objectId"));
                    if (className == null || targetId == null) {
                        throw ApiError.bad(107, name + " needs pointers with className and objectId.");
                    }
                    targets.add(targetId);
                }
                if (className == null) {
                    break;
                }
                JsonObject relation = relation(table, id, key, className);
                JsonArray ids = relation.getAsJsonArray("objects");
                Set<String> all = new LinkedHashSet<>();
                ids.forEach(element -> all.add(element.getAsString()));
                if (name.equals("AddRelation")) {
                    all.addAll(targets);
                } else {
                    all.removeAll(targets);
                }
                JsonArray updated = new JsonArray();
                all.forEach(updated::add);
                relation.add("objects", updated);
                JsonObject marker = new JsonObject();
                marker.addProperty("__type", "Relation");
                marker.addProperty("className", relation.get("className").getAsString());
                row.add(key, marker);
                break;
            }
            case "Add":
            case "AddUnique":
            case "Remove": {
                JsonElement current = row.get(key);
                JsonArray array = current != null && current.isJsonArray() ? current.getAsJsonArray().deepCopy() : new JsonArray();
                for (JsonElement element : objects(op)) {
                    if (name.equals("Add")) {
                        array.add(element);
                    } else {
                        boolean present = false;
                        for (int i = array.size() - 1; i >= 0; i--) {
                            if (Where.same(array.get(i), element)) {
                                present = true;
                                if (name.equals("Remove")) {
                                    array.remove(i);
                                }
                            }
                        }
                        if (name.equals("AddUnique") && !present) {
                            array.add(element);
                        }
                    }
                }
                row.add(key, array);
                break;
            }
            case "Delete":
                row.remove(key);
                break;
            default:
                throw ApiError.bad(105, "unsupported __op " + name + ".");
        }
    }

    private static JsonArray objects(JsonObject op) throws ApiError {
        JsonElement objects = op.get("objects");
        if (objects == null || !objects.isJsonArray()) {
            throw ApiError.bad(107, op.get("__op").getAsString() + " needs an objects array.");
        }
        return objects.getAsJsonArray();
    }

    private JsonObject relation(String table, String id, String key, String className) {
        JsonObject owners = relations.has(table) ? relations.getAsJsonObject(table) : new JsonObject();
        relations.add(table, owners);
        JsonObject keys = owners.has(id) ? owners.getAsJsonObject(id) : new JsonObject();
        owners.add(id, keys);
        JsonObject relation = keys.has(key) ? keys.getAsJsonObject(key) : new JsonObject();
        keys.add(key, relation);
        if (!relation.has("className")) {
            relation.addProperty("className", className);
        }
        if (!relation.has("objects")) {
            relation.add("objects", new JsonArray());
        }
        return relation;
    }

    @Override
    public Set<String> related(String className, String objectId, String key) {
        JsonObject owners = relations.has(className) ? relations.getAsJsonObject(className) : null;
        JsonObject keys = owners != null && owners.has(objectId) ? owners.getAsJsonObject(objectId) : null;
        JsonObject relation = keys != null && keys.has(key) ? keys.getAsJsonObject(key) : null;
        if (relation == null) {
            return Collections.emptySet();
        }
        Set<String> ids = new HashSet<>();
        relation.getAsJsonArray("objects").forEach(element -> ids.add(element.getAsString()));
        return ids;
    }

    private static String string(JsonObject object, String key) {
        return Where.string(object.get(key));
    }

    private String newId(Map<String, JsonObject> rows) {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        while (true) {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                id.append(alphabet.charAt(random.nextInt(alphabet.length())));
            }
            if (!rows.containsKey(id.toString())) {
                return id.toString();
            }
        }
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String hash(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HASH_PREFIX + hex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
