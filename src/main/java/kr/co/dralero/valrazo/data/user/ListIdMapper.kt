/*
 * Converts each list item to its domain form, keeping order and length.
 */
package kr.co.dralero.valrazo.data.user

import app.model.ListItem

object ListIdMapper : (List<ListItem>) -> List<Any?> {
    override fun invoke(it: List<ListItem>): List<Any?> {
        return it.map { item -> item.toDomain() }
    }
}
