package kr.co.dralero.valrazo.data.user

import com.google.gson.reflect.TypeToken
import oj.ApiErrorCode
import rh.ApiDataResponse

/**
 * Subclassing keeps the generic type at runtime, so Gson can build the response type.
 */
class ResponseTypeToken : TypeToken<ApiDataResponse<*,ApiErrorCode>>()
