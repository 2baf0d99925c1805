/*
 * Collects the form and the photo list from the view model as lifecycle-aware state and redraws
 * the whole column from them. Every input becomes a ReviewWriteIntent passed to dispatch, and
 * RatingBar and ReviewWriteInput get dispatch too, so the screen keeps no state of its own apart
 * from the scroll position. The three text fields are built from one table of text kind, title and
 * placeholder.
 */
package kr.co.dralero.valrazo.presentation.review.view.write

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract.ReviewWriteIntent
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract.Text
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel
import kr.co.valrazo.designsystem.foundation.icon.IconSet

/**
 * The review form: the product (a tap searches or changes it), the rating, the recommendation,
 * the good, bad and tip texts, the photos and the send button. Everything goes to [viewModel].
 */
@Composable
fun ReviewWriteScreen(modifier: Modifier, viewModel: ReviewWriteViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started.
    val form by viewModel.getForm().collectAsStateWithLifecycle()
    val photos by viewModel.getPhotos().collectAsStateWithLifecycle()
    Column(modifier.verticalScroll(rememberScrollState())) {
        val product = form.product
        // With a product, the brand and name are joined and trimmed, so a blank brand leaves just
        // the name; without a product, the search prompt is shown.
        Text(
            text = product?.let { "${it.brand} ${it.name}".trim() } ?: stringResource(R.string.review_write_search_product),
            modifier = Modifier.fillMaxWidth().clickable { viewModel.dispatch(ReviewWriteIntent.PickProduct) }.padding(20.dp)
        )
        // The values are passed as lambdas, so they are read inside RatingBar rather than here.
        RatingBar(rating = { form.rating }, previous = { form.previousRating }, dispatchIntent = viewModel::dispatch)
        Row(Modifier.padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // isRecommended is compared with true and with false separately, so a null value
            // leaves both chips unselected.
            FilterChip(form.isRecommended == true, { viewModel.dispatch(ReviewWriteIntent.ChangeRecommend(true)) },
                { Text(stringResource(R.string.review_write_recommend)) })
            FilterChip(form.isRecommended == false, { viewModel.dispatch(ReviewWriteIntent.ChangeRecommend(false)) },
                { Text(stringResource(R.string.review_write_not_recommend)) })
        }
        // Each entry pairs a text kind and its title and placeholder resources with the form's
        // current text for that kind.
        listOf(
            Triple(Text.GOOD, R.string.review_write_good_title, R.string.review_write_good_placeholder) to form.goodText,
            Triple(Text.BAD, R.string.review_write_bad_title, R.string.review_write_bad_placeholder) to form.badText,
            Triple(Text.TIP, R.string.review_write_tip_title, R.string.review_write_tip_placeholder) to form.tipText,
        ).forEach { (field, input) ->
            ReviewWriteInput(
                icon = { if (field.first == Text.BAD) IconSet.ValrazoIcons.FrowingFill else IconSet.ValrazoIcons.SmileFill },
                iconColor = if (field.first == Text.BAD) Color(0xFFE5484D) else Color(0xFF12B886),
                title = stringResource(field.second),
                placeholder = stringResource(field.third),
                inputText = { input },
                onValueChange = { viewModel.dispatch(ReviewWriteIntent.ChangeText(field.first, it)) },
                dispatchIntent = viewModel::dispatch
            )
        }
        TextButton({ viewModel.dispatch(ReviewWriteIntent.AddPhoto) }, Modifier.padding(horizontal = 12.dp)) {
            // Shows the current photo count beside MAX_PHOTOS: three photos give 3 next to the
            // maximum.
            Text(stringResource(R.string.review_write_add_photo, photos.size, ReviewWriteViewModel.MAX_PHOTOS))
        }
        photos.forEachIndexed { index, photo ->
            Row(Modifier.padding(horizontal = 20.dp)) {
                // Shows only the part after the last slash, and a value with no slash is shown
                // whole; a tap opens that photo by its index.
                Text(photo.substringAfterLast('/'), Modifier.weight(1f).clickable { viewModel.dispatch(ReviewWriteIntent.OpenPhoto(index)) })
                // Removal is by index in the order the view model published.
                TextButton({ viewModel.dispatch(ReviewWriteIntent.RemovePhoto(index)) }) { Text(stringResource(R.string.review_write_photo_remove)) }
            }
        }
        // Only the intent is sent here; what a submit checks and does is decided in the view
        // model.
        Button({ viewModel.dispatch(ReviewWriteIntent.Submit) }, Modifier.fillMaxWidth().padding(20.dp)) {
            Text(stringResource(R.string.review_write_send))
        }
    }
}
