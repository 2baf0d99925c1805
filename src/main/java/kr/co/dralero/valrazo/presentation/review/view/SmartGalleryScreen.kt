/*
 * Collects the view model's smart gallery slots as state and draws one row per SmartPhotoType,
 * pairing each type with the slot at the same index. Every tap becomes a UiEvent sent through
 * change(): Close, SelectType and RemoveItem with the slot's index, and Complete. MarinSnackbar is
 * a separate helper that pins a snackbar to the bottom while visible is true.
 */
package kr.co.dralero.valrazo.presentation.review.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteViewModel.UiEvent

/**
 * The smart gallery's content: one row for each kind of guided photo, with its guide and its photo
 * (an empty one adds it through the gallery, a filled one can be removed), the close button and
 * the button that hands the photos to the review form.
 */
@Composable
fun SmartGalleryScreen(viewModel: ReviewWriteViewModel) {
    // Recomposes whenever the view model publishes new slots; a null slot has no photo yet.
    val slots by viewModel.smartGalleryItems.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.smart_gallery_title), Modifier.weight(1f), fontSize = 18.sp)
            Text(stringResource(R.string.smart_gallery_close), Modifier.clickable { viewModel.change(UiEvent.Close) }.padding(8.dp))
        }
        // slots must hold an entry for every type in the same order, since slots[index] is read by
        // position; the index is also what the events carry.
        ReviewWriteViewModel.SmartPhotoType.entries.forEachIndexed { index, type ->
            val photo = slots[index]
            // Only an empty slot's row can be tapped; a filled one has to be removed first.
            Row(
                Modifier.fillMaxWidth().clickable(enabled = photo == null) { viewModel.change(UiEvent.SelectType(index)) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(Modifier.size(72.dp).background(Color(0xFFEEEEEE)), contentAlignment = Alignment.Center) {
                    if (photo == null) {
                        Text(stringResource(R.string.smart_gallery_add), color = Color(0xFF616161))
                    } else {
                        // Loads the slot's value, cropped to fill the 72dp box.
                        AsyncImage(photo, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                    }
                }
                Column(Modifier.weight(1f).padding(start = 12.dp)) {
                    Text(stringResource(type.title))
                    Text(stringResource(type.guide), color = Color(0xFF616161), fontSize = 13.sp)
                }
                if (photo != null) {
                    Text(stringResource(R.string.review_write_photo_remove), Modifier.clickable { viewModel.change(UiEvent.RemoveItem(index)) }.padding(8.dp))
                }
            }
        }
        // Takes up the leftover height, so the done button sits at the bottom.
        Spacer(Modifier.weight(1f))
        // The label gets the number of filled slots: two filled slots give 2.
        Text(
            stringResource(R.string.smart_gallery_done, slots.count { it != null }),
            Modifier.fillMaxWidth().background(Color(0xFFFF5A3C)).clickable { viewModel.change(UiEvent.Complete) }.padding(16.dp),
            color = Color.White
        )
    }
}

/** A message at the bottom of the screen, with its action's text when it has one, while [visible]. */
@Composable
fun MarinSnackbar(message: String, visible: Boolean, actionMessage: String?) {
    // Returning early while hidden leaves the snackbar out of the composition.
    if (!visible) return
    Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomCenter) {
        // Without action text, the snackbar has no action slot.
        Snackbar(action = actionMessage?.let { { Text(it) } }) { Text(message) }
    }
}
