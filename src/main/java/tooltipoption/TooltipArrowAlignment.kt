package tooltipoption

/** Where along its side a tooltip's tip stands: near the start (S), the middle (C) or the end (E). */
enum class TooltipArrowAlignment { S, C, E }
