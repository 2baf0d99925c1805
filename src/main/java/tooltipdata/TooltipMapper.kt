package tooltipdata

import tooltip.Tooltip

object TooltipMapper {
    /** Null when there is no tooltip, or it has no message or id. */
    @JvmStatic
    fun map(dto: TooltipDto?): Tooltip? {
        val message = dto?.message?.takeIf { it.isNotBlank() } ?: return null
        val id = dto.id?.takeIf { it.isNotBlank() } ?: return null
        return Tooltip(message = message, id = id, version = dto.version ?: 0)
    }
}
