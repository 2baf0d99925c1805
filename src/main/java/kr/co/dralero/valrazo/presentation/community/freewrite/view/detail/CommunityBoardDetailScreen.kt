/*
 * Renders a community post's detail page with its comments, and turns a view model's flows into
 * UI, dialogs, snackbars and navigation callbacks. The public CommunityBoardDetailScreen collects
 * state, dialog events and snackbar events from the Hilt view model. It passes user actions
 * outward as CommunityBoardDetailViewIntent values through the caller's onViewIntent, and maps
 * each one-shot Effect to one callback. The private overload lays out the post header, body,
 * images and reply count above a comment list, with a comment input pinned to the bottom, and asks
 * for the next comment page when the list reaches its end. The dialog composables share one
 * pattern: a local DialogStatus is switched to Show whenever their Long key changes, so a new
 * event of the same kind reopens the dialog.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import badgestyle.BadgeColor
import badgestyle.BadgeShape
import badgestyle.BadgeSize
import board.CommunityBoard.BoardImage
import profile.ProfileImage.RandomProfile
import colors.TextColor
import colors.bodyTextColor
import colors.grayBackground
import colors.iconTint
import dividerstyle.DividerDirection
import dividerstyle.DividerThickness
import imageconfig.ImageSize
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailViewIntent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.CommunityBoardDetailViewState
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.DialogEvent
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.Effect
import kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel.CommunityBoardDetailViewModel.SnackBarEvent
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.CommentInput
import kr.co.dralero.valrazo.presentation.community.vote.view.componets.commentItems
import kr.co.dralero.valrazo.presentation.image.coil.CoilImage
import kr.co.dralero.valrazo.presentation.inner_beauty.compare.view.clickableItem as clickableCompat
import kr.co.dralero.valrazo.presentation.util.windowInsetsImePadding
import kr.co.valrazo.designsystem.component.badge.Badge
import kr.co.valrazo.designsystem.component.dialog.Dialog
import kr.co.valrazo.designsystem.component.dialog.DialogContent
import kr.co.valrazo.designsystem.component.dialog.DialogStatus
import kr.co.valrazo.designsystem.component.dialog.DialogStatus.Hidden
import kr.co.valrazo.designsystem.component.dialog.DialogStatus.Show
import kr.co.valrazo.designsystem.component.divider.Divider
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import kr.co.valrazo.designsystem.component.snackbar.SnackBar
import kr.co.valrazo.designsystem.component.snackbar.rememberSnackBarState
import kr.co.valrazo.designsystem.component.title.Title
import kr.co.valrazo.designsystem.component.topBar.TopBar
import kr.co.valrazo.designsystem.component.topBar.TopBarItem
import kr.co.valrazo.designsystem.foundation.icon.IconSet
import kr.co.valrazo.designsystem.foundation.shadow.directionalShadow
import kr.co.valrazo.designsystem.foundation.spacing.Gap
import kr.co.valrazo.designsystem.foundation.spacing.Spacing
import res.R
import shadowdirection.ShadowDirection
import snackbar.SnackBarIconType
import snackbar.SnackBarLeading
import titlesize.TitleSize
import typography.TextTokens
import typography.textStyle

/**
 * Stateful entry point. It reads the view model but never sends intents to it directly: every
 * action goes through the caller's onViewIntent. The navigation callbacks other than
 * notFoundBoardError and networkError default to no-ops, so a caller can omit the effects it does
 * not handle.
 */
@Composable
fun CommunityBoardDetailScreen(
    communityBoardDetailViewModel: CommunityBoardDetailViewModel = hiltViewModel(),
    onViewIntent: (CommunityBoardDetailViewIntent) -> Unit,
    notFoundBoardError: () -> Unit,
    networkError: () -> Unit,
    finish: () -> Unit = {},
    writeCommunityCommentClick: (Int, Int) -> Unit = { _, _ -> },
    reportCommunityClick: (Int, String) -> Unit = { _, _ -> },
    deleteCommunityClick: (Int, String) -> Unit = { _, _ -> },
    backPressed: () -> Unit = {},
) {
    // All three flows are collected with lifecycle awareness. dialogEvent starts as null, so no
    // dialog is composed until the view model emits one.
    val state by communityBoardDetailViewModel.state.collectAsStateWithLifecycle()
    val dialogEvent by communityBoardDetailViewModel.dialogEvent.collectAsStateWithLifecycle(initialValue = null)
    val snackBarEvent by communityBoardDetailViewModel.snackBarEvent.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    // The Box stacks its children, and Loading is placed after the screen so the spinner is drawn
    // on top of the content.
    Box(modifier = Modifier.fillMaxSize()) {
        // State is passed as a lambda, so the read of state happens where the inner composable
        // calls it rather than here.
        CommunityBoardDetailScreen(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .windowInsetsPadding(WindowInsets.systemBars)
                .windowInsetsImePadding(),
            communityBoardDetailState = { state },
            listState = listState,
            onViewIntent = onViewIntent,
            onReportClick = { onViewIntent(CommunityBoardDetailViewIntent.ReportClick(it)) },
            onDeleteClick = { onViewIntent(CommunityBoardDetailViewIntent.DeleteClick(it)) },
        )
        // The spinner is shown or hidden from state.isLoading alone; the content underneath stays
        // composed either way.
        Loading(state.isLoading)
    }
    // On confirm, each dialog sends a tracking intent before the action intent. The tag is "post"
    // with the boardId for post actions and "comment" with the commentId for comment actions.
    // Cancel and dismiss do nothing at this level; hiding is handled inside each dialog.
    dialogEvent?.let { event ->
        when (event) {
            is DialogEvent.DeleteBoard -> CommunityDeleteDialog(
                boardId = event.boardId,
                key = event.key,
                onConfirmClick = { boardId ->
                    onViewIntent(CommunityBoardDetailViewIntent.TrackDelete(boardId, "post"))
                    onViewIntent(CommunityBoardDetailViewIntent.DeleteBoard(boardId))
                },
                onCancelClick = {},
                onDismiss = {},
            )
            is DialogEvent.DeleteComment -> CommunityDeleteCommentDialog(
                boardId = event.boardId,
                commentId = event.commentId,
                key = event.key,
                onConfirmClick = { boardId, commentId ->
                    onViewIntent(CommunityBoardDetailViewIntent.TrackDelete(commentId, "comment"))
                    onViewIntent(CommunityBoardDetailViewIntent.DeleteComment(boardId, commentId))
                },
                onCancelClick = {},
                onDismiss = {},
            )
            is DialogEvent.ReportBoard -> CommunityReportDialog(
                boardId = event.boardId,
                key = event.key,
                onConfirmClick = { boardId ->
                    onViewIntent(CommunityBoardDetailViewIntent.TrackReport(boardId, "post"))
                    onViewIntent(CommunityBoardDetailViewIntent.ReportBoard(boardId))
                },
                onCancelClick = {},
                onDismiss = {},
            )
            is DialogEvent.ReportComment -> CommunityCommentReportDialog(
                boardId = event.boardId,
                commentId = event.commentId,
                key = event.key,
                onConfirmClick = { boardId, commentId ->
                    onViewIntent(CommunityBoardDetailViewIntent.TrackReport(commentId, "comment"))
                    onViewIntent(CommunityBoardDetailViewIntent.ReportComment(boardId, commentId))
                },
                onCancelClick = {},
                onDismiss = {},
            )
        }
    }
    // Called on every composition; the snackbar decides for itself whether the current event has
    // anything to show.
    CommunityActionSnackBar(snackBarEvent = { snackBarEvent })
    // Keyed on Unit, so the effects flow is collected once for as long as this composable stays in
    // composition, not restarted on recomposition. ScrollToTop suspends inside collect until the
    // animation ends, so any effects emitted meanwhile are handled only after the scroll finishes.
    LaunchedEffect(key1 = Unit) {
        communityBoardDetailViewModel.effects.collect { effect ->
            when (effect) {
                is Effect.NotFoundBoard -> notFoundBoardError()
                is Effect.NetworkError -> networkError()
                is Effect.Finish -> finish()
                is Effect.WriteComment -> writeCommunityCommentClick(effect.boardId, effect.commentId)
                is Effect.Report -> reportCommunityClick(effect.id, effect.type)
                is Effect.Delete -> deleteCommunityClick(effect.id, effect.type)
                is Effect.BackPressed -> backPressed()
                is Effect.ScrollToTop -> listState.animateScrollToItem(0)
            }
        }
    }
}

/**
 * Stateless layout that reads everything from the state lambda. boardInfo and isCommentLoading are
 * flows inside the state and are collected here with collectAsState. boardContent, the comment
 * input and the comment section are read as plain values.
 */
@Composable
private fun CommunityBoardDetailScreen(
    communityBoardDetailState: () -> CommunityBoardDetailViewState,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onViewIntent: (CommunityBoardDetailViewIntent) -> Unit = {},
    onReportClick: (Int) -> Unit = {},
    onDeleteClick: (Int) -> Unit = {},
) {
    val boardInfo by communityBoardDetailState().boardInfo.collectAsState()
    val boardContent = communityBoardDetailState().boardContent
    val commentInput = communityBoardDetailState().commentInputState.commentInput
    val comment = communityBoardDetailState().comment
    // This loading flag gates the load-more request below, so a new page is not asked for while
    // one is already loading.
    val isCommentLoading by communityBoardDetailState().comment.isCommentLoading.collectAsState()
    // Tapping anywhere on the list clears focus through this manager, which dismisses the comment
    // field's keyboard.
    val focusManager = LocalFocusManager.current
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(grayBackground),
        topBar = {
            CommunityBoardDetailTopbar(
                { onViewIntent(CommunityBoardDetailViewIntent.BackClick) },
                if (listState.canScrollBackward) {
                    // The top bar gets a top-direction shadow only while the list can scroll
                    // backward, that is, once content has scrolled under the bar. At the very top
                    // it gets a plain Modifier.
                    Modifier.directionalShadow(ShadowDirection.TOP, 0.dp)
                } else {
                    Modifier
                }
            )
        },
        content = { innerPadding ->
            Box(
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // The 60 dp bottom padding leaves room for the CommentInput, which is drawn over
                // the same Box and aligned to its bottom edge.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { focusManager.clearFocus() }
                        .padding(bottom = 60.dp),
                    state = listState
                ) {
                    // The list starts with three fixed items (profile header, post body, reply
                    // count), so commentItems appends the comments after index 2.
                    item {
                        CommunityBoardDetailUserProfile(
                            boardId = boardContent.boardId,
                            userNickname = boardContent.userNickname,
                            writeTime = boardContent.writeTime,
                            userProfileUrl = boardContent.userProfileUrl,
                            userRandomProfile = boardContent.userRandomProfile,
                            viewCounting = boardContent.viewCount,
                            isMine = boardContent.isMine,
                            modifier = Modifier.padding(20.dp),
                            onReportClick = onReportClick,
                            onDeleteClick = onDeleteClick
                        )
                    }
                    item {
                        CommunityBoardDetailContent(
                            categoryName = boardContent.categoryName,
                            title = boardContent.title,
                            content = boardContent.content,
                            imageUrls = boardContent.images
                        )
                    }
                    // The reply count comes from the boardInfo flow rather than from boardContent,
                    // so it can change without boardContent changing.
                    item {
                        CommunityBoardDetailReplyCount(
                            replyCount = boardInfo.replyCount,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                    }
                    commentItems(comment = comment, onViewIntent = onViewIntent)
                }
                // Send builds WriteComment from the boardInfo and commentInput values read in the
                // current composition. Text edits go out as UpdateComment intents, so the
                // displayed value only changes when the state does.
                CommentInput(
                    comment = commentInput,
                    onValueChange = { onViewIntent(CommunityBoardDetailViewIntent.UpdateComment(it)) },
                    onInputClick = { onViewIntent(CommunityBoardDetailViewIntent.CommentInputClick) },
                    onSendClick = { onViewIntent(CommunityBoardDetailViewIntent.WriteComment(boardInfo, commentInput)) },
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
            LaunchedEffect(listState) {
                // Requests the next comment page once the list is scrolled to its end.
                snapshotFlow { listState.layoutInfo }
                    .collect { layoutInfo ->
                        val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@collect
                        // The next page is requested when the last visible item is the last item
                        // in the list. For example, with 3 fixed items and 10 comments,
                        // totalItemsCount is 13, so the request fires once index 12 is visible. An
                        // empty layout returns early above. snapshotFlow emits on every layout
                        // change, so while the end stays visible and loading is false, another
                        // layout change can send the intent again.
                        if (!isCommentLoading && lastVisibleIndex >= layoutInfo.totalItemsCount - 1) {
                            onViewIntent(CommunityBoardDetailViewIntent.LoadMoreComments(boardInfo))
                        }
                    }
            }
        },
    )
}

/**
 * Header row with avatar, nickname, write time, view count and one action icon on the right.
 */
@Composable
private fun CommunityBoardDetailUserProfile(
    boardId: Int,
    userNickname: String,
    writeTime: String,
    userProfileUrl: String?,
    userRandomProfile: RandomProfile?,
    viewCounting: Int,
    isMine: Boolean,
    modifier: Modifier = Modifier,
    onReportClick: (Int) -> Unit = {},
    onDeleteClick: (Int) -> Unit = {}
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 36 dp circle behind the 32 dp image leaves a 2 dp ring. The ring shows the random
        // profile's background color, or grayBackground when there is no random profile.
        Box(
            modifier = Modifier
                .size(36.dp)
                .background(
                    if (userRandomProfile != null) userRandomProfile.backgroundColor else grayBackground,
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The image source is the profile URL when there is one, otherwise the random
            // profile's id, and null when both are missing.
            CoilImage(
                model = if (userProfileUrl == null) userRandomProfile?.id else userProfileUrl,
                null,
                ImageSize.S,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        Column {
            Text(
                text = userNickname,
                style = textStyle(TextTokens.label, TextColor.secondary)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = writeTime,
                    style = textStyle(TextTokens.caption, TextColor.secondary)
                )
                Spacer(modifier = Modifier.size(4.dp))
                Image(
                    painter = painterResource(R.drawable.icon_dot),
                    contentDescription = null,
                    modifier = Modifier.size(2.dp)
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = stringResource(R.string.community_board_view_count, viewCounting),
                    style = textStyle(TextTokens.caption, TextColor.secondary)
                )
            }
        }
        // The weighted spacer takes all leftover width, which pushes the action icon to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        // Owners see a delete icon that calls onDeleteClick; everyone else sees the More icon,
        // which calls onReportClick. Both receive the boardId.
        val onClick = {
            if (isMine) onDeleteClick(boardId)
            else onReportClick(boardId)
        }
        val icon = if (isMine) painterResource(R.drawable.ic_vote_delete) else IconSet.BasicIcon.More.painterResource()
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickableCompat(onClick = onClick),
            tint = iconTint
        )
    }
}

/**
 * Post body column: optional category badge, title, optional images, main text, then a thick
 * divider that separates the post from the comments.
 */
@Composable
private fun CommunityBoardDetailContent(
    categoryName: String?,
    title: String,
    content: String,
    imageUrls: ImmutableList<BoardImage>?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The badge and its 8-spacing gap are emitted only when categoryName is non-null, so the
        // title moves up when there is no category.
        categoryName?.let {
            Badge(
                BadgeShape.RECTANGLE,
                BadgeSize.M,
                BadgeColor.LIGHT_GRAY,
                Modifier.padding(start = 20.dp),
                it
            )
            Gap(Spacing.SPACING_8)
        }
        CommunityBoardDetailTitle(
            title = title,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        // The image block and its leading gap are skipped when the list is null or empty.
        imageUrls?.let {
            if (imageUrls.isNotEmpty()) {
                Gap(Spacing.SPACING_16)
                CommunityBoardDetailImages(
                    imageUrls = imageUrls.map { it.url }.toImmutableList(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )
            }
        }
        Gap(Spacing.SPACING_20)
        CommunityBoardDetailMainText(
            mainText = content,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        Gap(Spacing.SPACING_46)
        // Despite DividerThickness.THIN, the modifier forces an 8 dp full-width band.
        Divider(
            DividerThickness.THIN,
            DividerDirection.HORIZONTAL,
            Modifier.fillMaxWidth().height(8.dp)
        )
    }
}

@Composable
private fun CommunityBoardDetailTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = title,
        modifier = modifier,
        style = textStyle(TextTokens.title, TextColor.primary)
    )
}

@Composable
private fun CommunityBoardDetailReplyCount(
    replyCount: Int,
    modifier: Modifier = Modifier
) {
    Title(
        stringResource(R.string.community_reply_count, replyCount),
        TitleSize.M,
        modifier
    )
}

/**
 * Emits one CoilImage per url directly into the caller's Column, so the images stack vertically in
 * list order with no gap between them. Every image gets the same modifier and fills the width.
 */
@Composable
private fun CommunityBoardDetailImages(imageUrls: ImmutableList<String>, modifier: Modifier = Modifier) {
    for (url in imageUrls) {
        CoilImage(url, null, ImageSize.L, modifier = modifier, contentScale = ContentScale.FillWidth)
    }
}

@Composable
private fun CommunityBoardDetailMainText(
    mainText: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = mainText,
        modifier = modifier,
        style = textStyle(TextTokens.body, bodyTextColor)
    )
}

/**
 * Top bar with a back navigation item that forwards to onBackClick, and a fixed title.
 */
@Composable
private fun CommunityBoardDetailTopbar(
    onBackClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    TopBar(
        modifier,
        TopBarItem.Navigation.Back(onClick = { onBackClick() }),
        title = TopBarItem.Title.Text(stringResource(R.string.community_board_detail_title))
    )
}

/**
 * Confirm/cancel dialog for reporting a comment. dialogState starts Hidden. The LaunchedEffect
 * sets it to Show on first composition and again whenever key changes, so a new event with a new
 * key reopens the dialog even after it was dismissed. internalDismiss sets Hidden and then calls
 * onDismiss. It is remembered without keys, so it keeps the onDismiss from the first composition.
 * onCancelClick is passed through unchanged, and only internalDismiss moves dialogState back to
 * Hidden. Confirm calls onConfirmClick with the boardId and commentId.
 */
@Composable
fun CommunityCommentReportDialog(
    boardId: Int,
    commentId: Int,
    key: Long,
    onConfirmClick: (Int, Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
){
    var dialogState by remember { mutableStateOf<DialogStatus>(Hidden) }
    val internalDismiss: () -> Unit = remember {
        {
            dialogState = Hidden
            onDismiss()
        }
    }
    // The strings are resolved during composition because stringResource is composable and cannot
    // be called inside the LaunchedEffect. The effect then captures these values.
    val title = stringResource(R.string.detail_vote_dialog_report_title)
    val content = stringResource(R.string.detail_vote_dialog_report_description)
    val confirmText = stringResource(R.string.do_accuse)
    val cancelText = stringResource(R.string.vote_report_dialog_cancel)

    if (dialogState is Show) {
        Dialog(
            content = (dialogState as Show).content
        )
    }
    LaunchedEffect(key) {
        dialogState = Show(
            content = DialogContent.ConfirmCancel(
                titleText = title,
                descriptionText = content,
                confirmText = confirmText,
                onConfirmClick = { onConfirmClick(boardId, commentId) },
                cancelText = cancelText,
                onCancelClick = onCancelClick,
                onDismiss = internalDismiss
            )
        )
    }
}

/**
 * Same show/hide flow as the comment report dialog, but for deleting the post itself. Confirm
 * receives only the boardId.
 */
@Composable
fun CommunityDeleteDialog(
    boardId: Int,
    key: Long,
    onConfirmClick: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
){
    var dialogState by remember { mutableStateOf<DialogStatus>(Hidden) }
    val internalDismiss: () -> Unit = remember {
        {
            dialogState = Hidden
            onDismiss()
        }
    }
    val title = stringResource(R.string.vote_delete_dialog_title)
    val content = stringResource(R.string.community_delete_dialog_description)
    // The confirm button reuses the dialog-title string resource as its label.
    val confirmText = stringResource(R.string.vote_delete_dialog_title)
    val cancelText = stringResource(R.string.close)

    if (dialogState is Show) {
        Dialog(
            content = (dialogState as Show).content
        )
    }
    LaunchedEffect(key) {
        dialogState = Show(
            content = DialogContent.ConfirmCancel(
                titleText = title,
                descriptionText = content,
                confirmText = confirmText,
                onConfirmClick = { onConfirmClick(boardId) },
                cancelText = cancelText,
                onCancelClick = onCancelClick,
                onDismiss = internalDismiss
            )
        )
    }
}

/**
 * Shows at most one snackbar for the current event and does nothing while the event's type is
 * null. The snackbar state and scope are remembered inside the null check, so they are created
 * when a type appears and dropped when it returns to null.
 */
@Composable
fun CommunityActionSnackBar(
    snackBarEvent: () -> SnackBarEvent,
){
    val snackBarEventValue = snackBarEvent()
    if (snackBarEventValue.type != null) {
        val snackBarState = rememberSnackBarState()
        val coroutineScope = rememberCoroutineScope()
        // Both when expressions cover every Type without an else, so adding a Type value breaks
        // compilation until it gets a message and an icon here.
        val message = when (snackBarEventValue.type) {
            SnackBarEvent.Type.DELETE_SUCCESS -> stringResource(R.string.vote_delete_success_message)
            SnackBarEvent.Type.REPORT_SUCCESS -> stringResource(R.string.vote_detail_report_success_message)
            SnackBarEvent.Type.REPORT_DUPLICATE -> stringResource(R.string.community_detail_report_duplicate_message)
            SnackBarEvent.Type.FETCH_ERROR -> stringResource(R.string.comment_fetch_error)
            SnackBarEvent.Type.COMMENT_EMPTY -> stringResource(R.string.community_content_empty)
            SnackBarEvent.Type.INVALID_COMMENT -> stringResource(R.string.community_comment_contain_f_word)
        }
        // Delete and report successes get the success icon. Duplicate reports, fetch errors, empty
        // comments and comments flagged as invalid get the error icon.
        val leadingIcon = when (snackBarEventValue.type) {
            SnackBarEvent.Type.DELETE_SUCCESS,
            SnackBarEvent.Type.REPORT_SUCCESS -> SnackBarLeading.Icon(SnackBarIconType.Success)
            SnackBarEvent.Type.REPORT_DUPLICATE,
            SnackBarEvent.Type.FETCH_ERROR,
            SnackBarEvent.Type.COMMENT_EMPTY,
            SnackBarEvent.Type.INVALID_COMMENT -> SnackBarLeading.Icon(SnackBarIconType.Error)
        }
        SnackBar(message, snackBarState, leadingIcon = leadingIcon, bottomPadding = 0.dp)
        // Keyed on the event value, so show runs once per new event value. An event equal to the
        // previous one does not restart the effect.
        LaunchedEffect(snackBarEventValue) {
            snackBarState.show(coroutineScope)
        }
    }
}

/**
 * Same show/hide flow as the comment report dialog, with delete texts. Confirm passes both the
 * boardId and the commentId so the caller can address the comment within its post.
 */
@Composable
fun CommunityDeleteCommentDialog(
    boardId: Int,
    commentId: Int,
    key: Long,
    onConfirmClick: (Int, Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
){
    var dialogState by remember { mutableStateOf<DialogStatus>(Hidden) }
    val internalDismiss: () -> Unit = remember {
        {
            dialogState = Hidden
            onDismiss()
        }
    }
    val title = stringResource(R.string.vote_delete_dialog_title)
    val content = stringResource(R.string.community_comment_delete_dialog_description)
    val confirmText = stringResource(R.string.vote_delete_dialog_title)
    val cancelText = stringResource(R.string.close)

    if (dialogState is Show) {
        Dialog(
            content = (dialogState as Show).content
        )
    }
    LaunchedEffect(key) {
        dialogState = Show(
            content = DialogContent.ConfirmCancel(
                titleText = title,
                descriptionText = content,
                confirmText = confirmText,
                onConfirmClick = { onConfirmClick(boardId, commentId) },
                cancelText = cancelText,
                onCancelClick = onCancelClick,
                onDismiss = internalDismiss
            )
        )
    }
}

/**
 * Same show/hide flow as the comment report dialog, for reporting the whole post. Confirm receives
 * only the boardId.
 */
@Composable
fun CommunityReportDialog(
    boardId: Int,
    key: Long,
    onConfirmClick: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onDismiss: () -> Unit,
){
    var dialogState by remember { mutableStateOf<DialogStatus>(Hidden) }
    val internalDismiss: () -> Unit = remember {
        {
            dialogState = Hidden
            onDismiss()
        }
    }
    val title = stringResource(R.string.detail_vote_dialog_report_title)
    val content = stringResource(R.string.detail_vote_dialog_report_description)
    val confirmText = stringResource(R.string.do_accuse)
    val cancelText = stringResource(R.string.vote_report_dialog_cancel)

    if (dialogState is Show) {
        Dialog(
            content = (dialogState as Show).content
        )
    }
    LaunchedEffect(key) {
        dialogState = Show(
            content = DialogContent.ConfirmCancel(
                titleText = title,
                descriptionText = content,
                confirmText = confirmText,
                onConfirmClick = { onConfirmClick(boardId) },
                cancelText = cancelText,
                onCancelClick = onCancelClick,
                onDismiss = internalDismiss
            )
        )
    }
}

/**
 * The spinner is always composed, and its visibility is driven through LoadingSpinnerState. The
 * effect reruns on each change of isLoading: true calls show with this composable's scope, and
 * false calls hide. A first composition with false therefore calls hide once.
 */
@Composable
private fun Loading(isLoading: Boolean) {
    val coroutineScope = rememberCoroutineScope()
    val loadingSpinnerState = remember { LoadingSpinnerState() }
    LoadingSpinner(loadingSpinnerState)
    LaunchedEffect(isLoading) {
        if(isLoading) loadingSpinnerState.show(coroutineScope)
        else loadingSpinnerState.hide()
    }
}
