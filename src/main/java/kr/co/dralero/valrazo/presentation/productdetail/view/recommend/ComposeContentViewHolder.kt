package kr.co.dralero.valrazo.presentation.productdetail.view.recommend

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import kr.co.valrazo.designsystem.component.divider.Divider

/**
 * ComposeView를 content로 갖는 ViewHolder
 * 
 * @property composeView RecyclerView item view로 사용되는 ComposeView
 */
class ComposeContentViewHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {
    
    /**
     * ComposeView에 굵은 가로 Divider를 content로 설정합니다.
     */
    fun bind() {
        // setContent replaces any earlier composition, so rebinding a recycled holder shows one
        // divider and never stacks several.
        composeView.setContent {
            Divider(
                thickness = DividerThickness.THICK,
                orientation = DividerOrientation.HORIZONTAL
            )
        }
    }
}
