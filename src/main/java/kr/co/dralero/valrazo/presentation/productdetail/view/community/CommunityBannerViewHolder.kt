/*
 * Puts the community banner composable into a RecyclerView row by setting Compose content on the
 * holder's ComposeView. The click and impression callbacks are fixed when the holder is built and
 * passed straight to the banner, so bind takes no data, and each call replaces the view's content.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import colors.AppColors

class CommunityBannerViewHolder(
    private val view: ComposeView,
    private val onClick: () -> Unit,
    private val onImpression: () -> Unit,
) : RecyclerView.ViewHolder(view) {

    fun bind() {
        view.setContent {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ProductDetailCommunityBanner(
                    onClick = onClick,
                    onImpression = onImpression,
                    modifier = Modifier
                        .background(AppColors.sectionBackground())
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                )
            }
        }
    }
}
