package kr.co.dralero.valrazo.common.extension

/** This string; throws IllegalArgumentException naming [name] when it is null or empty. */
fun String?.ensureNotEmpty(name: String): String {
    if (isNullOrEmpty()) throw IllegalArgumentException("$name is empty")
    return this
}
