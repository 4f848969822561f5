// Stand-in for the Bmob cloud's error answers: an HTTP status with {"code": n, "error": "message"}.
package localserver;

final class ApiError extends Exception {
    final int status;
    final int code;

    ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 101, "object not found for " + what + ".");
    }

    static ApiError bad(int code, String message) {
        return new ApiError(400, code, message);
    }
}
