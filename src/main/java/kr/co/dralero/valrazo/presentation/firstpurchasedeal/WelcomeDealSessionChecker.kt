package kr.co.dralero.valrazo.presentation.firstpurchasedeal

/**
 * The welcome deal is offered once a session (a run of the app): the component makes one checker
 * for the app's run.
 */
class WelcomeDealSessionChecker {

    @Volatile
    private var shown = false

    fun canShow(): Boolean = !shown

    fun markShown() {
        shown = true
    }
}
