/*
 * Keeps the post's draft in one state flow and sends one-off results through a buffered channel
 * that the screen collects as effects. Initialize loads the categories once, the change intents
 * edit the draft, and the photo intents keep at most MAX_PHOTOS paths. Post checks the draft and
 * marks it as posting. It then uploads every picture and creates the post with the returned URLs,
 * reporting Posted or the failure as an effect.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import board.CommunityBoard.BoardImage
import community.CommunityCategory
import community.CreatePostRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.domain.pre_signed_url.PreSignedUrlType
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase
import retrofit2.HttpException

/**
 * Writing a community post: its category (from the server's), a title, the text and up to
 * [MAX_PHOTOS] pictures. A post goes out only with a category, a title and text; its pictures are
 * uploaded first.
 */
class CommunityWriteViewModel(
    private val apiService: ApiService,
    private val uploadImages: UploadImageWithPreSignedUrlUseCase,
) : BaseViewModel() {

    sealed interface CommunityWriteIntent {
        data object Initialize : CommunityWriteIntent
        data class SelectCategory(val category: CommunityCategory) : CommunityWriteIntent
        data class TitleChanged(val title: String) : CommunityWriteIntent
        data class ContentChanged(val content: String) : CommunityWriteIntent
        data class PhotosSelected(val paths: List<String>) : CommunityWriteIntent
        data class DeletePhoto(val path: String) : CommunityWriteIntent
        data object ShowPhotoLimitError : CommunityWriteIntent
        data object Post : CommunityWriteIntent
    }

    data class CommunityWriteState(
        val categories: List<CommunityCategory> = emptyList(),
        val category: CommunityCategory? = null,
        val title: String = "",
        val content: String = "",
        val photos: List<String> = emptyList(),
        val isPosting: Boolean = false,
    )

    /** What the screen shows or does once. */
    sealed interface Effect {
        enum class Missing { CATEGORY, TITLE, CONTENT }

        data class Required(val missing: Missing) : Effect
        data object PhotoLimit : Effect
        data object UploadFailed : Effect
        data object ApiError : Effect
        data object CategoriesUnavailable : Effect
        /** The post is on the board; the points it earned, if any. */
        data class Posted(val paidPoint: Int, val totalPoint: Int) : Effect
    }

    private val mutableState = MutableStateFlow(CommunityWriteState())
    val state: StateFlow<CommunityWriteState> = mutableState.asStateFlow()

    /**
     * BUFFERED lets trySend queue effects from code that doesn't suspend, and receiveAsFlow gives
     * each effect to a single collector, so a shown effect is not replayed.
     */
    private val mutableEffects = Channel<Effect>(Channel.BUFFERED)
    val effects: Flow<Effect> = mutableEffects.receiveAsFlow()

    fun isPhotoLimitReached(): Boolean = mutableState.value.photos.size >= MAX_PHOTOS

    /**
     * Never negative; with 7 photos it is 3.
     */
    fun remainingImageCount(): Int = (MAX_PHOTOS - mutableState.value.photos.size).coerceAtLeast(0)

    fun dispatchIntent(intent: CommunityWriteIntent) {
        when (intent) {
            CommunityWriteIntent.Initialize -> loadCategories()
            is CommunityWriteIntent.SelectCategory -> mutableState.update { it.copy(category = intent.category) }
            is CommunityWriteIntent.TitleChanged -> mutableState.update { it.copy(title = intent.title) }
            is CommunityWriteIntent.ContentChanged -> mutableState.update { it.copy(content = intent.content) }
            // Pictures past the limit are dropped, and the limit is told.
            is CommunityWriteIntent.PhotosSelected -> {
                // With 8 photos and 5 picked, room is 2, so PhotoLimit is sent and only the first
                // 2 picks are added, giving 10.
                val room = remainingImageCount()
                if (intent.paths.size > room) mutableEffects.trySend(Effect.PhotoLimit)
                mutableState.update { it.copy(photos = it.photos + intent.paths.take(room)) }
            }
            is CommunityWriteIntent.DeletePhoto -> mutableState.update { it.copy(photos = it.photos - intent.path) }
            CommunityWriteIntent.ShowPhotoLimitError -> mutableEffects.trySend(Effect.PhotoLimit)
            CommunityWriteIntent.Post -> post()
        }
    }

    private fun loadCategories() {
        // Categories already loaded are kept; an empty or failed load leaves the list empty, so a
        // later Initialize asks again.
        if (mutableState.value.categories.isNotEmpty()) return
        viewModelScope.launch {
            try {
                // A null body counts as no categories.
                val categories = apiService.getCommunityCategories().body.orEmpty()
                mutableState.update { it.copy(categories = categories) }
            } catch (e: Exception) {
                // A failure leaves the list as it was and only tells the screen.
                mutableEffects.trySend(Effect.CategoriesUnavailable)
            }
        }
    }

    private fun post() {
        // The draft is read once here, so edits made after Post are not part of the request.
        val state = mutableState.value
        // A Post while one is under way is ignored.
        if (state.isPosting) return
        val category = state.category
        // Only the first gap is reported, in this order: no category and an empty title give
        // CATEGORY. Whitespace alone counts as empty.
        val missing = when {
            category == null -> Effect.Missing.CATEGORY
            state.title.isBlank() -> Effect.Missing.TITLE
            state.content.isBlank() -> Effect.Missing.CONTENT
            else -> null
        }
        // The category check lets the compiler treat category as non-null below; when it is null,
        // missing is already CATEGORY.
        if (missing != null || category == null) {
            mutableEffects.trySend(Effect.Required(missing ?: Effect.Missing.CATEGORY))
            return
        }
        // Set before the coroutine starts, so a Post dispatched right after this returns already
        // sees it.
        mutableState.update { it.copy(isPosting = true) }
        showLoading()
        viewModelScope.launch {
            try {
                val urls = try {
                    // Uploads run one after another in photo order, so urls matches photos index
                    // by index; with no photos it is empty.
                    state.photos.map { uploadImages.uploadImage(it, PreSignedUrlType.COMMUNITY_POST_IMAGE) }
                } catch (e: Exception) {
                    mutableEffects.trySend(Effect.UploadFailed)
                    // Leaves the launch without creating the post, and the finally block below
                    // still resets the flag and the loading indicator.
                    return@launch
                }
                // Title and text go out trimmed, and a missing response body reports Posted with
                // zero points.
                val created = apiService.createCommunityPost(
                    CreatePostRequest(category.id, state.title.trim(), state.content.trim(), urls.map { BoardImage(it) })
                ).body
                mutableEffects.trySend(Effect.Posted(created?.paidPoint ?: 0, created?.totalPoint ?: 0))
            } catch (e: HttpException) {
                mutableEffects.trySend(Effect.ApiError)
            } catch (e: Exception) {
                mutableEffects.trySend(Effect.ApiError)
            } finally {
                // Runs after success, either error and a failed upload, so isPosting and the
                // loading indicator are always undone.
                mutableState.update { it.copy(isPosting = false) }
                hideLoading()
            }
        }
    }

    companion object {
        const val MAX_PHOTOS = 10
    }
}
