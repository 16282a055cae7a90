// Stand-in backend (stubs/server), not the real service: a business error a route throws. The router
// answers it in the envelope {"code": code, "msg": msg} with HTTP status 200 (CONTRACT.md).
package server;

public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** 400: bad request or business rule broken; the app shows msg. */
    public static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }

    /** 404: the thing asked for does not exist (or is not the caller's). */
    public static ApiError notFound(String msg) {
        return new ApiError(404, msg);
    }

    /** 401: the session has ended; the app logs out. */
    public static ApiError sessionEnded() {
        return new ApiError(401, "登录已失效，请重新登录");
    }
}
