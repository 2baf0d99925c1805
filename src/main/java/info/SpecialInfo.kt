package info

/** The ingredients chosen for an ingredient search, as the selection sheet lists them. */
typealias SpecialInfo = List<ingredient.SelectionItem>
