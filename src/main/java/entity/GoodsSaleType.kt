package entity

/** How goods are sold: as they are, or as a sample. */
enum class GoodsSaleType { NORMAL, SAMPLE }
