package kr.co.dralero.valrazo.presentation.link

import android.net.Uri

/**
 * Reads a product's id from a link's query parameter for the link policies: the id as the link
 * writes it (a product's number, name or encrypted id), null when the link has no such parameter.
 */
class DeepLinkProductIdConverter {
    fun convert(uri: Uri, key: String): String? = uri.getQueryParameter(key)

    fun extractId(uri: Uri, key: String): String? = convert(uri, key)

    fun getId(uri: Uri, key: String): String? = convert(uri, key)

    fun convertProductId(uri: Uri, key: String): String? = convert(uri, key)

    /** The "id" parameter as a number; null when it is missing or not a number. */
    fun getIntId(uri: Uri): Int? = convert(uri, "id")?.trim()?.toIntOrNull()
}
