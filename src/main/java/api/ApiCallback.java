package api;

/**
 * Result of an {@link ApiRequest}, delivered on the main thread: the whole reply body on success,
 * or the server's (or the network's) failure code and message.
 */
public interface ApiCallback {
    void onSuccess(int action, String body);

    void onFailure(int code, String message);
}
