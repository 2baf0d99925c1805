/*
 * A suspending predicate that returns true only for a strictly positive offset, so zero or any
 * negative value gives false.
 */
package kr.co.dralero.valrazo.presentation.sign.signup.view

class PositiveDeltaCheck {
    suspend operator fun invoke(offset: Float): Boolean {
        return offset > 0
    }
}
