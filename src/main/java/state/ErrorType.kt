package state

/** What kind of failure a screen's error event is: [Fatal] ends the screen's run, [Network] a failed load. */
sealed class ErrorType {
    object Fatal : ErrorType()
    object Network : ErrorType()
}
