package theme

/** How the ranking detail lays out a ranking's entries. */
enum class RankingLayout { GRID, LIST, BRAND }
