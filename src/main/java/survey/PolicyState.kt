package survey

/** An answer to a survey question (none yet: null). */
abstract class PolicyState
