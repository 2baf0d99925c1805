/*
 * Sealed type with two subclasses, each built with the default current wall-clock milliseconds.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage.viewmodel

sealed class TimestampBase(
    timestampBase: Long = System.currentTimeMillis(),
) {
    class DefaultTimestampA : TimestampBase()
    class DefaultTimestampB : TimestampBase()
}
