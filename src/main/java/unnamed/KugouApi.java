package unnamed;

/**
 * Retrofit service of the Kugou music web API (its base URL is the setting "kun.server" + "/kugou/").
 */
public interface KugouApi {
}
