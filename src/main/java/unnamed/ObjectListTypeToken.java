/*
 * Gson type token that captures ArrayList<Object> as a full generic type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ObjectListTypeToken extends TypeToken<ArrayList<Object>> {
    public ObjectListTypeToken() {
        super();
    }
}
