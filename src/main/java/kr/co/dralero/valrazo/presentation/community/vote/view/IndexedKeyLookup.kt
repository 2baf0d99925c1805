/*
 * Maps an index to a key by passing the comment at that index to key; an index outside items
 * throws.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import model.Comment

class IndexedKeyLookup(
    private val key: (Int, Comment) -> Any,
    private val items: List<Comment>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
