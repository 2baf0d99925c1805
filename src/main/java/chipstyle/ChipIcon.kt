package chipstyle

import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** An icon on a chip: none, a design-system icon, or an image (a URL or any model the image loader takes). */
sealed class ChipIcon {
    data object None : ChipIcon()
    data class Icon(val icon: IconSet) : ChipIcon()
    data class Image(val model: Any) : ChipIcon()
}
