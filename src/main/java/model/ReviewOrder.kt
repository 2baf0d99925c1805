package model

/** An order of the review search: its [code] (what the server sorts by) and name. */
data class ReviewOrder(val code: String, val name: String)
