/*
 * Contract for objects that can produce a JSONObject form of themselves.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject toJson();
}
