package unnamed;

import org.json.JSONObject;

/**
 * Holder tying a call result to its JSON and a listener. Every field stays null until assigned.
 */
public final class Record {
    public CallResult model;
    public JSONObject json;
    public ChainedListener meta;
}
