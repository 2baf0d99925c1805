package listener

import android.view.View
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor

/** Taps on a row of the subscribed editors: the row itself, or its subscribe button. */
interface EditorItemListener {
    fun onItemClick(view: View, position: Int, editor: Editor)

    fun onSubscribeToggle(view: View, position: Int, editor: Editor)
}
