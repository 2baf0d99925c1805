package button

import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** The icon of an icon-label button. */
sealed class IconModel(val icon: IconSet) {
    class Icon(icon: IconSet) : IconModel(icon)
}
