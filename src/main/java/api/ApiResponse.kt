package api

/** A failed answer's body as far as the app reads it: the server's error code (e.g. 70000, 70002). */
class ApiResponse(val error: Error?) {
    class Error(val code: Int?)
}
