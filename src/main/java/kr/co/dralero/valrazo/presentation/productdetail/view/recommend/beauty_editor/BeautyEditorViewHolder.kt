/*
 * Renders one recycler row as a Compose tree: a column on the app background, padded 20dp at the
 * sides, holding a BeautyEditor block with a thin horizontal divider below it. The holder stores
 * only the two callbacks. The row shows nothing until bind runs and supplies the data.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.recommend.beauty_editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import dividerstyle.DividerOrientation
import dividerstyle.DividerThickness
import kr.co.valrazo.designsystem.component.divider.Divider
import palette.AppColors

/**
 * Both callbacks receive the bound id as productId and the shop name as content.
 */
internal class BeautyEditorViewHolder(
    private val view: ComposeView,
    private val onClick: (productId: Int, content: String?) -> Unit,
    private val onImpression: (productId: Int, content: String?) -> Unit,
) : RecyclerView.ViewHolder(view) {
    fun bind(
        shopName: String,
        profileUrl: String,
        id: Int,
    ) {
        // Each bind call replaces the ComposeView's whole content, so a recycled holder shows only
        // the latest shopName, profileUrl and id.
        view.setContent {
            Column(
                modifier =
                    Modifier
                        .background(color = AppColors.background())
                        .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The lambdas capture this bind's id and shopName, so after bind("A", url, 7) a
                // click calls onClick(7, "A"). This block adds 16dp top and bottom inside the
                // column's 20dp side padding.
                BeautyEditor(
                    shopName = shopName,
                    profileUrl = profileUrl,
                    onClick = {
                        onClick.invoke(id, shopName)
                    },
                    onImpression = {
                        onImpression.invoke(id, shopName)
                    },
                    modifier =
                        Modifier
                            .background(color = AppColors.background())
                            .padding(vertical = 16.dp),
                )

                Divider(
                    orientation = DividerOrientation.HORIZONTAL,
                    thickness = DividerThickness.THIN,
                )
            }
        }
    }
}
