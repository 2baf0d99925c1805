package kr.co.dralero.valrazo.data.user

import mypage.ItemDto
import mypage.ListItemDto
import response.ApiResponse

object ResponseListMapper : (ApiResponse<List<ItemDto>>) -> List<Any?> {
    override fun invoke(response: ApiResponse<List<ItemDto>>): List<Any?> {
        val dtos = response.data
        // Null data throws IllegalArgumentException here, whereas extractListItems throws
        // IllegalStateException.
        requireNotNull(dtos)
        return dtos.map { it.toDomain() }
    }

    fun extractListItems(response: ApiResponse<*>): List<Any?> {
        return (response.data as List<ListItemDto>?
            ?: error("data null error"))
            .map { it.toModel() }
    }
}
