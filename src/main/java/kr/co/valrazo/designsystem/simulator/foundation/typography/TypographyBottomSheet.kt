package kr.co.valrazo.designsystem.simulator.foundation.typography

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.valrazo.designsystem.simulator.DesignSystemSimulatorActivity
import kr.co.valrazo.designsystem.simulator.ShowTypographySheet
import palette.TextColorTokens

/** A sheet listing the type scale, each name in its own style; picking one hands it on and closes the sheet. */
class TypographyBottomSheet : BottomSheetDialogFragment() {

    /** Made anew by the system (as on rotation), the sheet hands its pick to the simulator that now shows it. */
    private var onPick: (TypographyStyleInfo) -> Unit = { info ->
        (activity as? DesignSystemSimulatorActivity)?.let { ShowTypographySheet(it, it).onPick(info) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                LazyColumn {
                    items(TypographyStyleInfo.all()) { info ->
                        Text(
                            text = info.name,
                            style = info.style.textStyle(TextColorTokens.primary),
                            modifier = Modifier.fillMaxWidth().clickable {
                                onPick(info)
                                dismiss()
                            }.padding(16.dp),
                        )
                    }
                }
            }
        }

    companion object {
        fun create(onPick: (TypographyStyleInfo) -> Unit): TypographyBottomSheet =
            TypographyBottomSheet().also { it.onPick = onPick }
    }
}
