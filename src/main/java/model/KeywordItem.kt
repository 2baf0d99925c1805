package model

/** A keyword that describes a compared product (its ingredients' purposes). */
data class KeywordItem(val keyword: String)
