package kr.co.dralero.valrazo.common.extension

import android.net.Uri

/** The query parameter [key] as an Int; [default] when it is missing or not a number. */
fun Uri.getIntQueryParameter(key: String, default: Int): Int =
    getIntQueryParameterOrNull(key) ?: default

/** The query parameter [key] as an Int; null when it is missing or not a number. */
fun Uri.getIntQueryParameterOrNull(key: String): Int? = getQueryParameter(key)?.trim()?.toIntOrNull()

/** The query parameter [key]; null when it is missing or empty. */
fun Uri.getQueryParameterOrNull(key: String): String? = getQueryParameter(key)?.takeIf { it.isNotEmpty() }

/** This URI without the query parameter [key]; the other parameters keep their order. */
fun Uri.removeQueryParameter(key: String): Uri {
    if (isOpaque || getQueryParameter(key) == null) return this
    val builder = buildUpon().clearQuery()
    queryParameterNames.filter { it != key }.forEach { name ->
        getQueryParameters(name).forEach { value -> builder.appendQueryParameter(name, value) }
    }
    return builder.build()
}
