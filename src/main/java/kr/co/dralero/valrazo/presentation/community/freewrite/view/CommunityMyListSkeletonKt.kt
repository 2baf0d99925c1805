/*
 * Lays out a fixed set of placeholder shapes in a white, full-width column: a short title bar, a
 * wider rounded bar, then three identical entries from SkeletonItem. Every shape comes from the
 * skeleton or skeletonBar modifiers with hard-coded dp sizes, and every gap is a Spacing token, so
 * nothing here reads data or state.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.dralero.valrazo.presentation.util.skeletonBar
import kr.co.dralero.valrazo.presentation.util.skeleton
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import kr.co.valrazo.designsystem.foundation.spacing.VerticalSpacer

@Composable
fun CommunityMyListSkeleton() {
    // This is a fixed white, not a theme color, so the placeholders always sit on white.
    val resetSkeletonColor = Color.White

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(resetSkeletonColor)
    ) {
        VerticalSpacer(Spacing.SPACING_16)

        // Padding comes before skeleton, so the 20dp inset sits outside the placeholder shape
        // instead of inside it.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .skeleton(
                    width = 120.dp,
                    height = 28.dp,
                    radius = 8.dp
                )
        )

        VerticalSpacer(Spacing.SPACING_20)

        // The radius is half the height (18 of 36dp), unlike the 8dp radius on the shorter bar
        // above.
        Spacer(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .skeleton(
                    width = 200.dp,
                    height = 36.dp,
                    radius = 18.dp
                )
        )

        VerticalSpacer(Spacing.SPACING_20)

        // The spacer is inside the loop, so a 20dp gap also follows the third item and the column
        // ends with trailing space.
        repeat(3) {
            SkeletonItem()
            VerticalSpacer(Spacing.SPACING_20)
        }
    }
}

@Composable
fun SkeletonItem() {
    // Horizontal padding is set once here, so the shapes below carry none of their own and line up
    // 20dp in, like the two padded bars in the parent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        Spacer(
            modifier = Modifier
                .skeleton(
                    width = 100.dp,
                    height = 16.dp,
                    radius = 8.dp,
                )
        )

        VerticalSpacer(Spacing.SPACING_8)

        Spacer(
            modifier = Modifier
                .skeleton(
                    width = 240.dp,
                    height = 20.dp,
                    radius = 8.dp,
                )
        )

        VerticalSpacer(Spacing.SPACING_12)

        // skeletonBar takes no radius argument, unlike the other three shapes in this item.
        Spacer(
            modifier = Modifier
                .skeletonBar(
                    width = 80.dp,
                    height = 8.dp,
                )
        )

        VerticalSpacer(Spacing.SPACING_8)

        Spacer(
            modifier = Modifier
                .skeleton(
                    width = 150.dp,
                    height = 16.dp,
                    radius = 8.dp,
                )
        )

    }
}
