package unnamed;

/**
 * Told whether a user update reached the server.
 */
public interface UserUpdateCallback {
    void accept(Boolean success);
}
