/*
 * Parses text input as an integer size and passes it on, with a floor of 1.
 */
package kr.co.valrazo.designsystem.simulator

class ChangeSizeInputHandler(private val changeSize: (Int) -> Unit) : (String) -> Unit {
    override fun invoke(input: String) {
        try {
            // Non-numeric text such as "abc" makes toInt throw, and the input is ignored.
            val inputInt = input.toInt()
            // Zero or negative values are clamped, so "-5" calls changeSize(1).
            if (inputInt < 1) {
                changeSize(1)
            } else {
                changeSize(inputInt)
            }
        } catch (_: Exception) {
            // do nothing
        }
    }
}
