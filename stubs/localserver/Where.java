// Stand-in for the Bmob cloud's query engine: matches rows against a Bmob REST where object and
// sorts them by an order list.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Filters rows against a where object and builds sort comparators. matches walks each where key:
 * $or, $and and $relatedTo get their own handling, and every other key goes to a per-field check.
 * In that check, an object with any $-key is read as operators, and anything else is tested for
 * equality; an array field matches when any of its elements does. Pointers compare by objectId,
 * Date objects by their iso string, and numbers by BigDecimal value. compare ranks missing below
 * boolean, number, string and then other JSON, and order chains these comparisons from a comma
 * list where a leading minus reverses a field.
 */
final class Where {
    interface Relations {
        Set<String> related(String className, String objectId, String key);
    }

    private Where() {
    }

    static boolean matches(JsonObject row, JsonObject where, Relations relations) throws ApiError {
        for (Map.Entry<String, JsonElement> entry : where.entrySet()) {
            String key = entry.getKey();
            JsonElement condition = entry.getValue();
            switch (key) {
                case "$or": {
                    boolean any = false;
                    for (JsonElement part : array(condition, key)) {
                        if (matches(row, object(part, key), relations)) {
                            any = true;
                            break;
                        }
                    }
                    if (!any) {
                        return false;
                    }
                    break;
                }
                case "$and":
                    for (JsonElement part : array(condition, key)) {
                        if (!matches(row, object(part, key), relations)) {
                            return false;
                        }
                    }
                    break;
                case "$relatedTo": {
                    JsonObject related = object(condition, key);
                    JsonObject owner = object(related.get("object"), "$relatedTo.object");
                    String ownerClass = string(owner.get("className"));
                    String ownerId = string(owner.get("objectId"));
                    String relationKey = string(related.get("key"));
                    if (ownerClass == null || ownerId == null || relationKey == null) {
                        throw ApiError.bad(102, "$relatedTo needs object {className, objectId} and key");
                    }
                    if (!relations.related(ownerClass, ownerId, relationKey).contains(string(row.get("objectId")))) {
                        return false;
                    }
                    break;
                }
                default:
                    if (!matchesField(value(row, key), condition)) {
                        return false;
                    }
            }
        }
        return true;
    }

    private static boolean matchesField(JsonElement value, JsonElement condition) throws ApiError {
        if (condition.isJsonObject() && isOperatorObject(condition.getAsJsonObject())) {
            JsonObject operators = condition.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : operators.entrySet()) {
                if (!operator(value, entry.getKey(), entry.getValue(), operators)) {
                    return false;
                }
            }
            return true;
        }
        return equalsOrContains(value, condition);
    }

    private static boolean isOperatorObject(JsonObject condition) {
        for (String key : condition.keySet()) {
            if (key.startsWith("$")) {
                return true;
            }
        }
        return false;
    }

    private static boolean operator(JsonElement value, String name, JsonElement argument, JsonObject all) throws ApiError {
        switch (name) {
            case "$ne":
                return !equalsOrContains(value, argument);
            case "$gt":
            case "$gte":
            case "$lt":
            case "$lte": {
                if (value == null || !comparable(value, argument)) {
                    return false;
                }
                int sign = compare(value, argument);
                return name.equals("$gt") ? sign > 0 : name.equals("$gte") ? sign >= 0 : name.equals("$lt") ? sign < 0 : sign <= 0;
            }
            case "$in":
                for (JsonElement candidate : array(argument, name)) {
                    if (equalsOrContains(value, candidate)) {
                        return true;
                    }
                }
                return false;
            case "$nin":
                for (JsonElement candidate : array(argument, name)) {
                    if (equalsOrContains(value, candidate)) {
                        return false;
                    }
                }
                return true;
            case "$exists":
                return (value != null) == (argument.isJsonPrimitive() && argument.getAsBoolean());
            case "$regex": {
                String options = all.has("$options") ? string(all.get("$options")) : "";
                Pattern pattern;
                try {
                    pattern = Pattern.compile(string(argument),
                            options != null && options.contains("i") ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
                } catch (PatternSyntaxException | NullPointerException e) {
                    throw ApiError.bad(102, "bad $regex: " + argument);
                }
                if (value != null && value.isJsonArray()) {
                    for (JsonElement element : value.getAsJsonArray()) {
                        if (regexMatches(pattern, element)) {
                            return true;
                        }
                    }
                    return false;
                }
                return regexMatches(pattern, value);
            }
            case "$options":
                return true;
            default:
                throw ApiError.bad(102, "unsupported operator " + name);
        }
    }

    private static boolean regexMatches(Pattern pattern, JsonElement value) {
        return value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                && pattern.matcher(value.getAsString()).find();
    }

    private static boolean equalsOrContains(JsonElement value, JsonElement wanted) {
        if (value != null && value.isJsonArray() && !(wanted != null && wanted.isJsonArray())) {
            for (JsonElement element : value.getAsJsonArray()) {
                if (same(element, wanted)) {
                    return true;
                }
            }
            return false;
        }
        return same(value, wanted);
    }

    static boolean same(JsonElement a, JsonElement b) {
        boolean aMissing = a == null || a.isJsonNull();
        boolean bMissing = b == null || b.isJsonNull();
        if (aMissing || bMissing) {
            return aMissing && bMissing;
        }
        String aId = pointerId(a);
        String bId = pointerId(b);
        if (aId != null || bId != null) {
            return aId != null && aId.equals(bId);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive x = a.getAsJsonPrimitive();
            JsonPrimitive y = b.getAsJsonPrimitive();
            if (x.isNumber() && y.isNumber()) {
                return number(x).compareTo(number(y)) == 0;
            }
        }
        return comparableForm(a).equals(comparableForm(b));
    }

    private static String pointerId(JsonElement value) {
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            String type = string(object.get("__type"));
            if (("Pointer".equals(type) || "Object".equals(type)) && object.has("objectId")) {
                return string(object.get("objectId"));
            }
        }
        return null;
    }

    private static JsonElement comparableForm(JsonElement value) {
        if (value != null && value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if ("Date".equals(string(object.get("__type"))) && object.has("iso")) {
                return object.get("iso");
            }
        }
        return value;
    }

    private static boolean comparable(JsonElement a, JsonElement b) {
        JsonElement x = comparableForm(a);
        JsonElement y = comparableForm(b);
        if (x == null || y == null || !x.isJsonPrimitive() || !y.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive p = x.getAsJsonPrimitive();
        JsonPrimitive q = y.getAsJsonPrimitive();
        return (p.isNumber() && q.isNumber()) || (p.isString() && q.isString());
    }

    static int compare(JsonElement a, JsonElement b) {
        JsonElement x = comparableForm(a);
        JsonElement y = comparableForm(b);
        int rankX = rank(x);
        int rankY = rank(y);
        if (rankX != rankY) {
            return Integer.compare(rankX, rankY);
        }
        switch (rankX) {
            case 1:
                return Boolean.compare(x.getAsBoolean(), y.getAsBoolean());
            case 2:
                return Integer.signum(number(x.getAsJsonPrimitive()).compareTo(number(y.getAsJsonPrimitive())));
            case 3:
                return Integer.signum(x.getAsString().compareTo(y.getAsString()));
            case 4:
                return Integer.signum(x.toString().compareTo(y.toString()));
            default:
                return 0;
        }
    }

    private static int rank(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return 0;
        }
        if (value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            return primitive.isBoolean() ? 1 : primitive.isNumber() ? 2 : 3;
        }
        return 4;
    }

    static BigDecimal number(JsonPrimitive primitive) {
        try {
            return new BigDecimal(primitive.getAsString());
        } catch (NumberFormatException e) {
            return BigDecimal.valueOf(primitive.getAsDouble());
        }
    }

    static Comparator<JsonObject> order(String order) {
        Comparator<JsonObject> comparator = (a, b) -> 0;
        if (order == null) {
            return comparator;
        }
        for (String part : order.split(",")) {
            String key = part.trim();
            if (key.isEmpty()) {
                continue;
            }
            boolean descending = key.startsWith("-");
            String field = descending ? key.substring(1).trim() : key;
            Comparator<JsonObject> byField = (a, b) -> compare(value(a, field), value(b, field));
            comparator = comparator.thenComparing(descending ? byField.reversed() : byField);
        }
        return comparator;
    }

    static JsonElement value(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value;
    }

    private static JsonArray array(JsonElement value, String what) throws ApiError {
        if (value == null || !value.isJsonArray()) {
            throw ApiError.bad(102, what + " needs an array");
        }
        return value.getAsJsonArray();
    }

    private static JsonObject object(JsonElement value, String what) throws ApiError {
        if (value == null || !value.isJsonObject()) {
            throw ApiError.bad(102, what + " needs an object");
        }
        return value.getAsJsonObject();
    }

    static String string(JsonElement value) {
        return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? null : value.getAsString();
    }
}
