package searchmodel

/** The parameters of a paged product search. */
typealias SearchParams = fn.SearchParams
