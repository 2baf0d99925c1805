package response

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException

/**
 * Reads the error body of a failed API call.
 */
object ApiErrors {
    /**
     * The error body of an HTTP failure, or null for other throwables, for another status than
     * [code] when one is given, and for a missing or unreadable body.
     */
    fun parse(e: Throwable, code: Int? = null): ApiError? {
        if (e !is HttpException || (code != null && e.code() != code)) return null
        val body = e.response()?.errorBody()?.string() ?: return null
        return try {
            Gson().fromJson(body, ApiError::class.java)
        } catch (jsonError: JsonSyntaxException) {
            null
        }
    }

    fun toErrorResponse(e: Throwable): ErrorResponse? = parse(e)?.let { ErrorResponse(it) }
}
