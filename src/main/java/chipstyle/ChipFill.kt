package chipstyle

/** A chip's fill: outlined (Line) or filled (Solid). */
enum class ChipFill {
    Line,
    Solid,
}
