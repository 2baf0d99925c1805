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
import palette.TextColorTokens

/** A sheet listing the type scale, each name in its own style; picking one hands it on and closes the sheet. */
class TypographyBottomSheet : BottomSheetDialogFragment() {

    private var onPick: (TypographyStyleInfo) -> Unit = {}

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
