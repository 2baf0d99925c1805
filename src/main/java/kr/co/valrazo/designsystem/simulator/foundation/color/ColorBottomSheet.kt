package kr.co.valrazo.designsystem.simulator.foundation.color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet listing the palette; picking a colour hands it to onPick and closes the sheet. */
class ColorBottomSheet : BottomSheetDialogFragment() {

    private var onPick: (Color) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ColorList(modifier = Modifier.fillMaxWidth().height(400.dp)) { color ->
                    onPick(color)
                    dismiss()
                }
            }
        }

    companion object {
        fun create(onPick: (Color) -> Unit): ColorBottomSheet = ColorBottomSheet().also { it.onPick = onPick }
    }
}
