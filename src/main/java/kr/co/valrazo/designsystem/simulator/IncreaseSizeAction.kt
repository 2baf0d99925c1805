/*
 * Function object that passes size plus increaseUnit to changeSize when invoked; for example, size
 * 16 and unit 2 send 18.
 */
package kr.co.valrazo.designsystem.simulator

class IncreaseSizeAction(
    private val changeSize: (Int) -> Unit,
    private val size: Int,
    private val increaseUnit: Int
) : () -> Unit {
    /**
     * size is fixed when the object is built, so calling this twice sends the same value twice
     * rather than stepping again.
     */
    override fun invoke() {
        changeSize(size + increaseUnit)
    }
}
