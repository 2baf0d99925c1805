/*
 * A Gson TypeToken that captures the generic ApiDataResponse type with ApiErrorCode errors, for
 * use in deserialization.
 */
package kr.co.dralero.valrazo.data.user

import com.google.gson.reflect.TypeToken
import signup.ApiErrorCode
import response.ApiDataResponse

class ResponseTypeToken : TypeToken<ApiDataResponse<*,ApiErrorCode>>()
