/*
 * Passes the stored user list to the stored block on each call, ignoring the Unit argument.
 */
package kr.co.dralero.valrazo.data.user

class UsersBlockInvoker(
    private val block: (List<Any?>) -> Unit,
    private val users: List<Any?>
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        block.invoke(users)
    }
}
