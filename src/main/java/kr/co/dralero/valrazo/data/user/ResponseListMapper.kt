package kr.co.dralero.valrazo.data.user

import qj.ListItemDto
import rh.ApiResponse

/**
 * Turns a response's list data into a list of models.
 */
object ResponseListMapper {

    fun extractListItems(response: ApiResponse<*>): List<Any?> {
        // Null data throws IllegalStateException; every item goes through toModel.
        return (response.data as List<ListItemDto>?
            ?: error("data null error"))
            .map { it.toModel() }
    }
}
