package kr.co.dralero.valrazo.data.user

import qj.ItemDto
import rh.ApiResponse

object ResponseListMapper : (ApiResponse<List<ItemDto>>) -> List<Any?> {
    override fun invoke(response: ApiResponse<List<ItemDto>>): List<Any?> {
        val dtos = response.data
        // Throws IllegalArgumentException on missing data, unlike the unwrappers'
        // IllegalStateException.
        requireNotNull(dtos)
        return dtos.map { it.toDomain() }
    }
}
