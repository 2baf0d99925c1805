package kr.co.dralero.valrazo.common.extension

/**
 * A password's characters in an array of their own, so that no String of it is made and the
 * copy can be wiped once used.
 */
fun CharSequence.toPasswordChars(): CharArray = CharArray(length) { this[it] }

/** Overwrites the characters, so that the password no longer stands in memory. */
fun CharArray.wipe() = fill('\u0000')
