package comment

/** A content's comment as its screens name it: the API's [usercontent.Comment]. */
typealias EventComment = usercontent.Comment
