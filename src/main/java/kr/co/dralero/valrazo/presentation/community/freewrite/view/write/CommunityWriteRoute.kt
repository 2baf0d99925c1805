/*
 * Draws the post form from the view model's state and sends each edit, photo removal and category
 * pick back as an intent, so typed text only appears once the view model has stored it and the
 * state flows back. For as long as the screen is composed, the view model's one-off effects are
 * collected. Missing fields, the photo limit and upload failures fill one shared snackbar text.
 * API and category errors go to the owner's dialogs, and a finished post leads either to the vote
 * editor or back with a result. The category sheet is composed after the page's box and is opened
 * and closed through one remembered sheet state.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.write

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import imageconfig.ImageSize
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.CommunityWriteIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityWriteViewModel.Effect
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.topBar.TopBarComponent
import kr.co.valrazo.designsystem.component.topBar.TopBarElement
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.template.bottomSheet.BottomSheetState
import palette.AppColors
import palette.TextColorTokens
import resources.R
import typography.AppTheme

/**
 * The post form: the category (picked in a sheet of the server's categories), a title, the text
 * and the pictures; the bar's post button sends it. What the form can't send, or the server
 * refuses, is told in a snackbar or a dialog.
 */
@Composable
fun CommunityWriteRoute(
    onIntent: (CommunityWriteIntent) -> Unit,
    viewModel: CommunityWriteViewModel,
    onPickImage: () -> Unit,
    onPhotoPreview: (String) -> Unit,
    onShowApiErrorDialog: () -> Unit,
    onShowErrorDialog: (String) -> Unit,
    onBackPressed: () -> Unit,
    onPost: () -> Unit,
    onFinishPost: (Int) -> Unit,
    goToVoteEdit: (Int, Int) -> Unit,
    goToTermOfVoteRule: () -> Unit,
) {
    // The state is collected only while the lifecycle is at least started, so the form is redrawn
    // from the latest state whenever it comes back.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackBarState = rememberSnackBarState()
    // The snackbar shows in its own coroutine, so the next effect is not held up while it is shown.
    val scope = rememberCoroutineScope()
    // Every effect message goes through this one text, and the snackbar shows whatever it holds at
    // the time, so a new message replaces the old one.
    var snackBarText by remember { mutableStateOf("") }
    // Remembered across recompositions so the dropdown's focus and the sheet's visibility read and
    // change the same object.
    val sheetState = remember { BottomSheetState() }

    // Keyed on the view model, so the collection is restarted only when a different view model is
    // passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is Effect.Required -> {
                    // Each missing field maps to its own string, and the text is set before show
                    // is called so the snackbar opens with the right message.
                    snackBarText = context.getString(
                        when (effect.missing) {
                            Effect.Missing.CATEGORY -> R.string.community_write_category_required
                            Effect.Missing.TITLE -> R.string.community_write_title_required
                            Effect.Missing.CONTENT -> R.string.community_content_empty
                        }
                    )
                    snackBarState.show(scope)
                }
                Effect.PhotoLimit -> {
                    // The limit is formatted into the message from the same constant the add
                    // tile's counter uses, so the two always agree.
                    snackBarText = context.getString(R.string.community_write_photo_limit, CommunityWriteViewModel.MAX_PHOTOS)
                    snackBarState.show(scope)
                }
                Effect.UploadFailed -> {
                    snackBarText = context.getString(R.string.image_upload_error)
                    snackBarState.show(scope)
                }
                // These two errors are not shown here; the owner decides which dialog opens, and
                // the category error is given the retry-later text.
                Effect.ApiError -> onShowApiErrorDialog()
                Effect.CategoriesUnavailable -> onShowErrorDialog(context.getString(R.string.empty_state_retry_later))
                // Points earned go to the board with the point dialog; otherwise the board just reloads.
                is Effect.Posted ->
                    if (effect.paidPoint > 0) goToVoteEdit(effect.paidPoint, effect.totalPoint) else onFinishPost(Activity.RESULT_OK)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back icon, the title and the post action share one bar above the scrolling form,
            // so the post action stays in view while the form scrolls.
            TopBarComponent(
                leftItemOfBar = TopBarItem.Icon.Back(onClickListener = onBackPressed),
                centerItem = TopBarItem.Center.Title(stringResource(R.string.my_page_community_write)),
                rightItemOfBar = TopBarElement.TextAction(stringResource(R.string.community_write_post)) {
                    // The owner's callback runs first, then the Post intent goes to the view
                    // model; any check of the fields happens there and comes back as an effect.
                    onPost()
                    onIntent(CommunityWriteIntent.Post)
                },
            )
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The dropdown shows as focused exactly while the sheet is visible; with no
                // category picked it is given a null name.
                CommunityCategoryDropdown(
                    selectedCategory = state.category?.name,
                    isFocused = sheetState.isVisible,
                    onClick = { sheetState.show() },
                )
                // The field is controlled: it shows state.title, and each keystroke only becomes
                // visible after TitleChanged has updated the state.
                FormField(state.title, stringResource(R.string.community_write_title_hint), singleLine = true) {
                    onIntent(CommunityWriteIntent.TitleChanged(it))
                }
                FormField(state.content, stringResource(R.string.community_write_content_hint), singleLine = false) {
                    onIntent(CommunityWriteIntent.ContentChanged(it))
                }
                // Photos are named by their path string, and the same path is what DeletePhoto
                // carries back to the view model.
                Photos(state.photos, onPickImage, onPhotoPreview) { onIntent(CommunityWriteIntent.DeletePhoto(it)) }
                Text(
                    text = stringResource(R.string.community_write_rules),
                    style = AppTheme.caption.textStyle(TextColorTokens.tertiary),
                    modifier = Modifier.clickable(onClick = goToTermOfVoteRule),
                )
            }
        }
        SnackBar(text = snackBarText, state = snackBarState, modifier = Modifier.align(Alignment.BottomCenter))
    }

    // Picking a category hides the sheet before SelectCategory is sent, so the sheet closes even
    // if the view model ignores the pick.
    CommunityCategoryBottomSheet(
        sheetState = sheetState,
        selectedCategory = state.category,
        categories = state.categories,
        onSelect = {
            sheetState.hide()
            onIntent(CommunityWriteIntent.SelectCategory(it))
        },
        onImpression = {},
    )
}

/**
 * One bordered text field for both the title and the content; singleLine switches both its line
 * behaviour and its minimum height.
 */
@Composable
private fun FormField(value: String, hint: String, singleLine: Boolean, onChange: (String) -> Unit) {
    // The minimum height is 44dp for a single line and 160dp otherwise; the field can still grow
    // past it as text is added.
    BasicTextField(
        value = value,
        onValueChange = onChange,
        singleLine = singleLine,
        textStyle = AppTheme.body.textStyle(TextColorTokens.primary),
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = if (singleLine) 44.dp else 160.dp)
            .border(1.dp, TextColorTokens.disabled, RoundedCornerShape(8.dp))
            .padding(12.dp),
        decorationBox = { field ->
            if (value.isEmpty()) Text(text = hint, style = AppTheme.body.textStyle(TextColorTokens.placeholder))
            field()
        },
    )
}

/** The attached pictures, each removable, and the add button while there is room. */
@Composable
private fun Photos(photos: List<String>, onAdd: () -> Unit, onPreview: (String) -> Unit, onDelete: (String) -> Unit) {
    // The add tile is always the first item, under the fixed key "add", and its counter reads the
    // photo count over MAX_PHOTOS; for example, two photos show "2/" followed by that limit.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item(key = "add") {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .border(1.dp, TextColorTokens.disabled, RoundedCornerShape(8.dp))
                    .clickable(onClick = onAdd),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "${stringResource(R.string.community_write_add_photo)}\n${photos.size}/${CommunityWriteViewModel.MAX_PHOTOS}",
                    style = AppTheme.caption.textStyle(TextColorTokens.secondary),
                )
            }
        }
        // The renderer is built from the current list and both callbacks, then called once for
        // each index with the row's item scope.
        val thumbnails = ThumbnailItemRenderer(photos, onPreview, onDelete)
        // Each path is its item's key, so paths in the list must be distinct; a removed photo
        // takes only its own item away.
        items(photos.size, key = { photos[it] }) { index -> thumbnails.invoke(this, index) }
    }
}

/** One attached picture (`ThumbnailItemRenderer`'s): a tap previews it, its corner mark removes it. */
@Composable
internal fun PhotoThumbDefault(path: String, onThumbClick: () -> Unit, onDeleteClick: () -> Unit) {
    // The image and the delete mark share one 72dp box, with the mark laid over the image's
    // top-right corner.
    Box(modifier = Modifier.size(72.dp)) {
        CoilImage(
            model = path,
            contentDescription = null,
            imageSize = ImageSize.S,
            modifier = Modifier.size(72.dp).clickable(onClick = onThumbClick),
        )
        // The mark is placed after the image, so it is drawn above it and a tap on the mark
        // reaches onDeleteClick, not the preview.
        Row(modifier = Modifier.align(Alignment.TopEnd)) {
            Text(
                text = "✕",
                style = AppTheme.caption.textStyle(TextColorTokens.inverse),
                modifier = Modifier
                    .background(TextColorTokens.secondary, RoundedCornerShape(10.dp))
                    .clickable(onClick = onDeleteClick)
                    .padding(horizontal = 6.dp),
            )
        }
    }
}
