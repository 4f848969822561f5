/*
 * Listener contract for a result, a JSON payload, or cancellation.
 */
package unnamed;

import org.json.JSONObject;

public interface CallbackListener {
   void onResult(ResultInfo info);

   void onJson(JSONObject json);

   void onCancel();
}
