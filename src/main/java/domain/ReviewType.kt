package domain

/** Whether the review form writes a new review or edits one already written. */
enum class ReviewType { WRITE, EDIT }
