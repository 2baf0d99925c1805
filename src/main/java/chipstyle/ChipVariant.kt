package chipstyle

/**
 * A chip's kind: Default, or Trigger (it opens a choice, shown by a down arrow). Some screens give
 * the fill here instead (Line, Solid), beside a type that names the kind.
 */
enum class ChipVariant {
    Default,
    Trigger,
    Line,
    Solid,
}

typealias ChipType = ChipVariant
