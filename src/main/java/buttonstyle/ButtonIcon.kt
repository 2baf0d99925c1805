package buttonstyle

import kr.co.valrazo.designsystem.foundation.icon.IconSet

/** An icon beside the button's text: before it (Icon, Leading, FromSet, Design) or after it (Trailing). */
sealed class ButtonIcon(val icon: IconSet?, val trailing: Boolean) {
    data object None : ButtonIcon(null, false)
    class Icon(icon: IconSet) : ButtonIcon(icon, false)
    class Leading(icon: IconSet) : ButtonIcon(icon, false)
    class FromSet(icon: IconSet) : ButtonIcon(icon, false)
    class Design(icon: IconSet) : ButtonIcon(icon, false)
    class Trailing(icon: IconSet) : ButtonIcon(icon, true)
}
