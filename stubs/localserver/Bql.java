// Stand-in for the Bmob cloud's BQL: the simple forms "select count(x) | * | a,b from T
// [where f op ? | literal [and|or ...]] [order by a [desc], ...] [limit n [, m]]", with ? bound to the
// values given, turned into the same where / order / limit query as the REST interface.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Bql {
    private static final Pattern STATEMENT = Pattern.compile(
            "(?is)^\\s*select\\s+(.+?)\\s+from\\s+([A-Za-z_][A-Za-z0-9_]*)"
                    + "(?:\\s+where\\s+(.+?))?(?:\\s+order\\s+by\\s+(.+?))?"
                    + "(?:\\s+limit\\s+(\\d+)(?:\\s*,\\s*(\\d+))?)?\\s*;?\\s*$");
    /**
     * Tokens here are only ?, quoted strings, numbers, comparison operators and words, so
     * parentheses, in (...) lists and values such as pointer() or date(), which Bmob BQL accepts,
     * fail with code 102.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "\\s*(?:(\\?)|'((?:[^']|'')*)'|\"((?:[^\"]|\"\")*)\"|(-?\\d+(?:\\.\\d+)?)|(!=|<>|>=|<=|=|>|<)"
                    + "|([A-Za-z_][A-Za-z0-9_.]*))");
    private static final Pattern COUNT = Pattern.compile("(?i)^count\\s*\\(.*\\)$");

    final String table;
    final boolean count;
    final String keys;
    final JsonObject where;
    final String order;
    final int skip;
    final int limit;

    private Bql(String table, boolean count, String keys, JsonObject where, String order, int skip, int limit) {
        this.table = table;
        this.count = count;
        this.keys = keys;
        this.where = where;
        this.order = order;
        this.skip = skip;
        this.limit = limit;
    }

    static Bql parse(String bql, JsonArray values) throws ApiError {
        Matcher statement = STATEMENT.matcher(bql == null ? "" : bql);
        if (!statement.matches()) {
            throw ApiError.bad(102, "BQL not understood: " + bql);
        }
        String selected = statement.group(1).trim();
        boolean count = COUNT.matcher(selected).matches();
        String keys = count || selected.equals("*") ? null : selected.replaceAll("\\s+", "");
        JsonObject where = statement.group(3) == null ? null : condition(statement.group(3), values);
        String order = statement.group(4) == null ? null : order(statement.group(4));
        int skip = 0;
        int limit = Integer.MAX_VALUE;
        if (statement.group(5) != null && statement.group(6) != null) {
            skip = Integer.parseInt(statement.group(5));
            limit = Integer.parseInt(statement.group(6));
        } else if (statement.group(5) != null) {
            limit = Integer.parseInt(statement.group(5));
        }
        return new Bql(statement.group(2), count, keys, where, order, skip, limit);
    }

    private static String order(String text) {
        List<String> keys = new ArrayList<>();
        for (String part : text.split(",")) {
            String[] words = part.trim().split("\\s+");
            boolean descending = words.length > 1 && words[1].equalsIgnoreCase("desc");
            keys.add((descending ? "-" : "") + words[0]);
        }
        return String.join(",", keys);
    }

    private static JsonObject condition(String text, JsonArray values) throws ApiError {
        List<Object> tokens = tokens(text, values);
        JsonArray groups = new JsonArray();
        JsonArray current = new JsonArray();
        int i = 0;
        while (i < tokens.size()) {
            if (i + 2 >= tokens.size() || !(tokens.get(i) instanceof Word) || !(tokens.get(i + 1) instanceof Operator)) {
                throw ApiError.bad(102, "BQL condition not understood: " + text);
            }
            String field = ((Word) tokens.get(i)).text;
            String operator = ((Operator) tokens.get(i + 1)).text;
            Object operand = tokens.get(i + 2);
            JsonElement value;
            if (operand instanceof JsonElement) {
                value = (JsonElement) operand;
            } else if (operand instanceof Word) {
                String word = ((Word) operand).text.toLowerCase(Locale.ROOT);
                value = word.equals("true") ? new JsonPrimitive(true) : word.equals("false") ? new JsonPrimitive(false)
                        : word.equals("null") ? JsonNull.INSTANCE : null;
                if (value == null) {
                    throw ApiError.bad(102, "BQL value not understood: " + word);
                }
            } else {
                throw ApiError.bad(102, "BQL condition not understood: " + text);
            }
            current.add(single(field, operator, value));
            i += 3;
            if (i < tokens.size()) {
                Object joiner = tokens.get(i);
                String word = joiner instanceof Word ? ((Word) joiner).text.toLowerCase(Locale.ROOT) : "";
                if (word.equals("or")) {
                    groups.add(all(current));
                    current = new JsonArray();
                } else if (!word.equals("and")) {
                    throw ApiError.bad(102, "BQL condition not understood: " + text);
                }
                i++;
                if (i >= tokens.size()) {
                    throw ApiError.bad(102, "BQL condition not understood: " + text);
                }
            }
        }
        groups.add(all(current));
        if (groups.size() == 1) {
            return groups.get(0).getAsJsonObject();
        }
        JsonObject any = new JsonObject();
        any.add("$or", groups);
        return any;
    }

    private static JsonObject all(JsonArray conditions) {
        if (conditions.size() == 1) {
            return conditions.get(0).getAsJsonObject();
        }
        JsonObject all = new JsonObject();
        all.add("$and", conditions);
        return all;
    }

    private static JsonObject single(String field, String operator, JsonElement value) {
        JsonObject condition = new JsonObject();
        if (operator.equals("=")) {
            if (value.isJsonNull()) {
                JsonObject absent = new JsonObject();
                absent.addProperty("$exists", false);
                condition.add(field, absent);
            } else {
                condition.add(field, value);
            }
            return condition;
        }
        JsonObject test = new JsonObject();
        switch (operator) {
            case "!=":
            case "<>":
                if (value.isJsonNull()) {
                    test.addProperty("$exists", true);
                } else {
                    test.add("$ne", value);
                }
                break;
            case ">":
                test.add("$gt", value);
                break;
            case ">=":
                test.add("$gte", value);
                break;
            case "<":
                test.add("$lt", value);
                break;
            case "<=":
                test.add("$lte", value);
                break;
            default:
                test.addProperty("$regex", like(value.isJsonNull() ? "" : value.getAsString()));
        }
        condition.add(field, test);
        return condition;
    }

    private static String like(String pattern) {
        StringBuilder regex = new StringBuilder("^");
        for (char c : pattern.toCharArray()) {
            if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        return regex.append('$').toString();
    }

    private static List<Object> tokens(String text, JsonArray values) throws ApiError {
        List<Object> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(text);
        int position = 0;
        int bound = 0;
        while (position < text.length()) {
            if (text.substring(position).isBlank()) {
                break;
            }
            if (!matcher.find(position) || matcher.start() != position) {
                throw ApiError.bad(102, "BQL not understood near: " + text.substring(position));
            }
            if (matcher.group(1) != null) {
                if (values == null || bound >= values.size()) {
                    throw ApiError.bad(102, "BQL has more ? than values.");
                }
                tokens.add(values.get(bound++));
            } else if (matcher.group(2) != null) {
                tokens.add(new JsonPrimitive(matcher.group(2).replace("''", "'")));
            } else if (matcher.group(3) != null) {
                tokens.add(new JsonPrimitive(matcher.group(3).replace("\"\"", "\"")));
            } else if (matcher.group(4) != null) {
                tokens.add(new JsonPrimitive(new java.math.BigDecimal(matcher.group(4))));
            } else if (matcher.group(5) != null) {
                tokens.add(new Operator(matcher.group(5)));
            } else if (matcher.group(6).equalsIgnoreCase("like")) {
                tokens.add(new Operator("like"));
            } else {
                tokens.add(new Word(matcher.group(6)));
            }
            position = matcher.end();
        }
        return tokens;
    }

    private static final class Word {
        final String text;

        Word(String text) {
            this.text = text;
        }
    }

    private static final class Operator {
        final String text;

        Operator(String text) {
            this.text = text;
        }
    }
}
