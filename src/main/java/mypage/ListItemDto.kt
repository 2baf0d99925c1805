package mypage

/**
 * One entry of a list answer.
 */
class ListItemDto {
    fun toModel(): ListItemDto = this
}
