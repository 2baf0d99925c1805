package sortmodel

/** A product list's order: its title, a word on how it orders, and the server's ordering. */
data class SortOption(val title: String, val tooltip: String, val ordering: String)
