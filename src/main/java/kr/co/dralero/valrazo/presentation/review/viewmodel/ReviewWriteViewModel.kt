/*
 * Runs the review form and the smart gallery that feeds it photos. The form, its photos and the
 * review type live in StateFlows. Screen reactions go out as Effect objects through a StateFlow,
 * so a newer effect replaces one the screen has not handled yet. Loading a product or a review
 * sets a fresh form and records it as the saved baseline, which hasUnsavedChanges compares
 * against. Submit checks the rules and asks for confirmation; only then does Post upload the local
 * photos and send. A draft rating stored per product is offered back after a product loads, by
 * suspending until the screen resumes Effect.Confirm's continuation. The smart gallery's state
 * (one slot per SmartPhotoType) is separate and reaches the form only through AddSmartPhotos.
 */
package kr.co.dralero.valrazo.presentation.review.viewmodel

import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import base.BaseViewModel
import domain.ReviewType
import inputfield.ReviewWriteInputState
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.review.model.ReviewWriteImage
import kr.co.dralero.valrazo.domain.pre_signed_url.PreSignedUrlType
import kr.co.dralero.valrazo.domain.pre_signed_url.UploadImageWithPreSignedUrlUseCase
import kr.co.dralero.valrazo.domain.review.usecase.GetDraftReviewUseCase
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract.ReviewWriteIntent
import kr.co.dralero.valrazo.presentation.review.viewmodel.ReviewWriteContract.Text
import model.ReviewPostResponse
import response.ApiErrors
import retrofit2.HttpException
import review.ReviewCheckRequest
import review.ReviewRequest

/**
 * The review form (ReviewWriteActivity): the product, the rating, the recommendation, the good and
 * bad texts (required, [MIN_TEXT_LENGTH] letters at least) and the optional tip, and up to
 * [MAX_PHOTOS] photos. A new review goes to `POST reviews`, an edited one to `PUT reviews/{id}`;
 * new photos are uploaded first, and a failed upload sends nothing. A left form keeps its rating
 * as the product's draft.
 */
class ReviewWriteViewModel(
    private val apiService: ApiService,
    private val uploader: UploadImageWithPreSignedUrlUseCase,
    private val preferences: SharedPreferences,
) : BaseViewModel() {

    /**
     * Sent by the activity through send, unlike the Compose screen's intents that go through
     * dispatch.
     */
    sealed interface Action {
        data class LoadReview(val reviewId: Int) : Action
        data class LoadProduct(val encryptedProductId: String?) : Action
        /** The product search's answer: the picked product's encrypted id. */
        data class AddTextImage(val value: String) : Action
        /**
         * Accepted by send but changes nothing.
         */
        data object ImageAddDone : Action
        data class EditPhotos(val paths: List<String>) : Action
        data class AddSmartPhotos(val uris: List<Uri>) : Action
        data object PermissionGranted : Action
        data object BackPressed : Action
        data object ShowPhotoLimit : Action
        data class Post(val orderId: Int?) : Action
    }

    /** What the screen shows or does once; [id] tells two of the same kind apart. */
    sealed class Effect {
        /**
         * Taken from the shared AtomicLong, so every effect gets a larger id than any before it.
         * The classes are not data classes, so each new instance also differs from the last one in
         * the StateFlow.
         */
        val id: Long = ids.incrementAndGet()

        class Back : Effect()
        class DraftSave : Effect()
        class SearchProduct : Effect()
        class ChangeProduct : Effect()
        class ProductPick(val value: String) : Effect()
        class ShowMessage(val message: String) : Effect()
        class Permission : Effect()
        class ImagePick : Effect()
        class ShowNotice(val message: String) : Effect()
        class Restriction(val value: String) : Effect()
        class ApiError : Effect()
        class NetworkError : Effect()
        class PostConfirm : Effect()
        class Posted(val response: ReviewPostResponse) : Effect()
        /**
         * The screen must resume continuation with true or false; until it does, offerDraft stays
         * suspended and the loading shown by loadProduct stays up.
         */
        class Confirm(val message: String, val continuation: Continuation<Boolean>) : Effect()
        class RequiredProduct : Effect()
        class RequiredRating : Effect()
        class RequiredRecommend : Effect()
        class RequiredGoodText : Effect()
        class RequiredBadText : Effect()
        class ShowError(val message: String) : Effect()
    }

    /**
     * encryptedId may be null for an edited review whose product lookup failed.
     */
    data class Product(val id: Int, val encryptedId: String?, val name: String, val brand: String)

    /**
     * A data class: hasUnsavedChanges relies on its field-by-field equality, including the text
     * states.
     */
    data class Form(
        val product: Product? = null,
        val rating: Int = 0,
        val previousRating: Int = 0,
        val isRecommended: Boolean? = null,
        val goodText: ReviewWriteInputState = ReviewWriteInputState(required = true, min = MIN_TEXT_LENGTH, max = MAX_TEXT_LENGTH),
        val badText: ReviewWriteInputState = ReviewWriteInputState(required = true, min = MIN_TEXT_LENGTH, max = MAX_TEXT_LENGTH),
        val tipText: ReviewWriteInputState = ReviewWriteInputState(required = false, min = 0, max = MAX_TEXT_LENGTH),
        val reviewId: Int? = null,
    )

    private val form = MutableStateFlow(Form())
    private val photos = MutableStateFlow<List<String>>(emptyList())
    /**
     * The smart gallery's URIs that made it into photos, matched to photos by their string form.
     */
    private val smartPhotos = mutableListOf<Uri>()
    private val reviewType = MutableStateFlow(ReviewType.WRITE)
    /**
     * Holds only the latest effect; a second emit before the screen reacts replaces the first.
     */
    private val effects = MutableStateFlow<Effect?>(null)
    val screenEvent: StateFlow<Effect?> = effects

    /** The form as loaded (or as last posted): a change from it is unsaved. */
    private var saved = Form() to emptyList<String>()
    /**
     * Only stored here for the screen through setFinishFlag and shouldFinish.
     */
    private var finishFlag = false

    fun getForm(): StateFlow<Form> = form
    fun getPhotos(): StateFlow<List<String>> = photos
    fun getReviewType(): StateFlow<ReviewType> = reviewType
    fun getPhotoCount(): Int = photos.value.size
    fun getSmartPhotos(): List<ReviewWriteImage> = smartPhotos.map(::ReviewWriteImage)
    fun isPhotoLimitReached(): Boolean = photos.value.size >= MAX_PHOTOS
    /**
     * tryEmit on a MutableStateFlow always succeeds.
     */
    fun markReviewEdit() = reviewType.tryEmit(ReviewType.EDIT)
    fun markReviewWrite() = reviewType.tryEmit(ReviewType.WRITE)
    fun setFinishFlag(finish: Boolean) { finishFlag = finish }
    fun shouldFinish(): Boolean = finishFlag
    /**
     * True when form or photos differ from the baseline; a loaded review with 2 photos and one
     * removed gives true.
     */
    fun hasUnsavedChanges(): Boolean = (form.value to photos.value) != saved

    /** Keeps the rating as the product's draft (the key that GetDraftReviewUseCase reads). */
    fun saveDraft() {
        // No product means nothing to key the draft by.
        val product = form.value.product ?: return
        // Only a new review with a chosen rating is kept; edits and rating 0 store nothing and
        // leave an old draft as it was.
        if (reviewType.value == ReviewType.WRITE && form.value.rating > 0) {
            preferences.edit().putInt(GetDraftReviewUseCase.draftRatingKey(product.id), form.value.rating).apply()
        }
    }

    private fun emit(effect: Effect) {
        effects.value = effect
    }

    /** The Compose screen's intents (texts, rating, photos, send). */
    fun dispatch(intent: Any) {
        // Types not listed here fall through and are ignored.
        when (intent) {
            is ReviewWriteContract.ViewIntent.ChangeRating ->
                form.value = form.value.copy(rating = intent.rating, previousRating = intent.previousRating)
            is ReviewWriteIntent.ClearError -> form.value = form.value.run {
                // Clears the error flag on both required texts at once, whichever lost focus.
                copy(goodText = goodText.withError(false), badText = badText.withError(false))
            }
            is ReviewWriteIntent.ChangeText -> form.value = form.value.run {
                when (intent.text) {
                    Text.GOOD -> copy(goodText = goodText.change(intent.value))
                    Text.BAD -> copy(badText = badText.change(intent.value))
                    Text.TIP -> copy(tipText = tipText.change(intent.value))
                }
            }
            is ReviewWriteIntent.ChangeRecommend -> form.value = form.value.copy(isRecommended = intent.isRecommended)
            is ReviewWriteIntent.PickProduct ->
                // An edited review keeps its product.
                if (reviewType.value == ReviewType.WRITE) emit(if (form.value.product == null) Effect.SearchProduct() else Effect.ChangeProduct())
            is ReviewWriteIntent.AddPhoto -> if (isPhotoLimitReached()) send(Action.ShowPhotoLimit) else emit(Effect.Permission())
            is ReviewWriteIntent.RemovePhoto -> {
                // An index outside the list returns from dispatch with nothing changed.
                val removed = photos.value.getOrNull(intent.index) ?: return
                // Removes the first equal path; addPhotos never adds a duplicate, so that is the
                // only one.
                photos.value = photos.value - removed
                // A photo from the smart gallery also leaves smartPhotos, matched by its URI's
                // string.
                smartPhotos.removeAll { it.toString() == removed }
            }
            is ReviewWriteIntent.OpenPhoto -> photos.value.getOrNull(intent.index)?.let { emit(Effect.ProductPick(it)) }
            is ReviewWriteIntent.Submit -> submit()
        }
    }

    /** The rules of the form, in the order the screen shows them; all kept: the confirmation. */
    private fun submit() {
        // Only the first broken rule is reported: a product and rating 4 with no recommendation
        // gives RequiredRecommend alone, even when both texts are empty.
        val f = form.value
        when {
            f.product == null -> emit(Effect.RequiredProduct())
            f.rating == 0 -> emit(Effect.RequiredRating())
            f.isRecommended == null -> emit(Effect.RequiredRecommend())
            // Only the failing text gets its error flag, so a form with both texts too short marks
            // the good text only.
            !f.goodText.isValid() -> {
                form.value = f.copy(goodText = f.goodText.withError(true))
                emit(Effect.RequiredGoodText())
            }
            !f.badText.isValid() -> {
                form.value = f.copy(badText = f.badText.withError(true))
                emit(Effect.RequiredBadText())
            }
            else -> emit(Effect.PostConfirm())
        }
    }

    fun send(action: Action) {
        when (action) {
            is Action.LoadReview -> loadReview(action.reviewId)
            is Action.LoadProduct -> action.encryptedProductId?.let(::loadProduct)
            is Action.AddTextImage -> loadProduct(action.value)
            is Action.ImageAddDone -> Unit
            is Action.EditPhotos -> addPhotos(action.paths)
            is Action.AddSmartPhotos -> {
                // Only URIs that actually went in (not already present, within the limit) join
                // smartPhotos.
                val added = addPhotos(action.uris.map { it.toString() })
                smartPhotos += action.uris.filter { it.toString() in added }
            }
            is Action.PermissionGranted -> emit(Effect.ImagePick())
            is Action.BackPressed -> emit(Effect.DraftSave())
            is Action.ShowPhotoLimit -> emit(Effect.ShowNotice("$MAX_PHOTOS photos at most"))
            is Action.Post -> post(action.orderId)
        }
    }

    /** Adds photos up to the limit; the ones added. */
    private fun addPhotos(paths: List<String>): List<String> {
        // Duplicates are dropped before the limit is applied: with 8 photos and 4 paths, one of
        // them already present, 3 remain and 2 are taken.
        val added = paths.filter { it !in photos.value }.take(MAX_PHOTOS - photos.value.size)
        photos.value = photos.value + added
        return added
    }

    /**
     * Any failure goes through fail with restricted set, so a 409 from checkReview becomes the
     * Restriction effect.
     */
    private fun loadProduct(encryptedProductId: String) = viewModelScope.launch {
        showLoading()
        try {
            // A missing body makes `data!!` throw a NullPointerException, which fail turns into
            // ApiError.
            val found = apiService.getProductDetail(encryptedProductId = encryptedProductId).await().data!!.product
            // A product that the user reviewed already is refused with the server's message.
            apiService.checkReview(ReviewCheckRequest(found.productId))
            val product = Product(found.productId, found.encryptedId ?: encryptedProductId, found.name, found.brand.orEmpty())
            // A fresh Form resets the rating, recommendation and texts of any previously picked
            // product.
            form.value = Form(product = product)
            photos.value = emptyList()
            // The baseline is taken before the draft is offered, so a restored rating counts as an
            // unsaved change.
            saved = form.value to photos.value
            // Runs inside the try, so hideLoading waits until the user has answered the draft
            // question.
            offerDraft(product)
        } catch (e: Throwable) {
            fail(e, restricted = true)
        } finally {
            hideLoading()
        }
    }

    /** A draft's rating is taken back when the user says so, else the draft is dropped. */
    private suspend fun offerDraft(product: Product) {
        val key = GetDraftReviewUseCase.draftRatingKey(product.id)
        // No stored key means no draft, and no question is shown.
        if (!preferences.contains(key)) return
        val rating = preferences.getInt(key, 0)
        // The continuation leaves through the effect; resuming it with true restores the draft.
        val resume = suspendCancellableCoroutine { emit(Effect.Confirm("Continue your draft of ${product.name}?", it)) }
        // Only the rating comes back, and the key stays until a successful post; a refusal deletes
        // it at once.
        if (resume) form.value = form.value.copy(rating = rating) else preferences.edit().remove(key).apply()
    }

    private fun loadReview(reviewId: Int) = viewModelScope.launch {
        showLoading()
        try {
            // Both `data!!` here and a failed product lookup throw into fail with restricted
            // false, so even a 409 gives ApiError.
            val review = apiService.getReview(reviewId).data!!
            // A missing product body only loses the product's encrypted id, name and brand; the
            // review's own product name is the fallback for the name.
            val found = apiService.getProductDetail(productId = review.productId).await().data?.product
            val text = { value: String? -> TextFieldValue(value.orEmpty()) }
            // The texts go through change() on the default states, so they keep the required,
            // minimum and maximum rules.
            form.value = Form(reviewId = review.id, rating = review.rating, isRecommended = review.isRecommended,
                product = Product(review.productId, found?.encryptedId, found?.name ?: review.product?.name.orEmpty(), found?.brand.orEmpty())).run {
                copy(goodText = goodText.change(text(review.goodText)), badText = badText.change(text(review.badText)), tipText = tipText.change(text(review.tipText)))
            }
            // These are the server's image strings; post sends the ones starting with "http"
            // unchanged.
            photos.value = review.images.orEmpty()
            saved = form.value to photos.value
        } catch (e: Throwable) {
            fail(e, restricted = false)
        } finally {
            hideLoading()
        }
    }

    private fun post(orderId: Int?) = viewModelScope.launch {
        val f = form.value
        // emit returns Unit, so this leaves the coroutine with the effect sent and no loading
        // shown.
        val product = f.product ?: return@launch emit(Effect.RequiredProduct())
        showLoading()
        try {
            // Photos already on the server (an edited review's) stay as they are.
            val images = try {
                // Local paths are uploaded one after another in photo order; the first failure
                // stops the rest, and no review request is sent.
                photos.value.map { if (it.startsWith("http")) it else uploader.uploadImage(it, PreSignedUrlType.REVIEW_IMAGE) }
            } catch (e: Throwable) {
                return@launch emit(Effect.ShowError(e.message ?: "The photo could not be uploaded"))
            }
            // Texts are trimmed, so surrounding spaces are not sent.
            val request = ReviewRequest(product.id, f.rating, f.isRecommended, f.goodText.text().text.trim(),
                f.badText.text().text.trim(), f.tipText.text().text.trim(), images, orderId)
            // A form loaded from a review carries its reviewId and is updated; any other form
            // creates a new review.
            val response = if (f.reviewId != null) apiService.updateReview(request, f.reviewId) else apiService.createReview(request)
            // The draft key is removed only after the server accepted the review.
            preferences.edit().remove(GetDraftReviewUseCase.draftRatingKey(product.id)).apply()
            // The baseline is the form as it was when post started; edits made while it was
            // sending stay unsaved.
            saved = f to photos.value
            // A missing response body throws here, after the draft is already gone, and ends as
            // ApiError.
            emit(Effect.Posted(response.data!!))
        } catch (e: Throwable) {
            // Only a new review treats a 409 as the reviewed-already restriction.
            fail(e, restricted = f.reviewId == null)
        } finally {
            hideLoading()
        }
    }

    /** A refusal (409: reviewed already) is the restriction; other answers an API error; no answer a network error. */
    private fun fail(e: Throwable, restricted: Boolean) = emit(
        when {
            // The message prefers the parsed error's message, then its meta message, then
            // HttpException's own message.
            e is HttpException && e.code() == 409 && restricted ->
                Effect.Restriction(ApiErrors.parse(e)?.let { it.message ?: it.meta?.message } ?: e.message())
            // Any other HTTP status, and 409 when not restricted, falls to ApiError.
            e is IOException -> Effect.NetworkError()
            else -> Effect.ApiError()
        }
    )

    // The smart gallery (SmartGalleryActivity): one guided photo of each kind, added to the form's photos.

    /** The guided photos' kinds, in the smart gallery's order; [typeName] ends the saved photo's file name. */
    enum class SmartPhotoType(val typeName: String, val title: Int, val guide: Int) {
        // Declaration order is the slot order: each kind's ordinal indexes smartSlots.
        PRODUCT("product", R.string.smart_photo_product, R.string.smart_photo_product_guide),
        TEXTURE("texture", R.string.smart_photo_texture, R.string.smart_photo_texture_guide),
        USE("use", R.string.smart_photo_use, R.string.smart_photo_use_guide),
    }

    sealed interface UiEvent {
        /** Opens the smart gallery for a form of [photoCount] photos, [selectedImages] of them guided ones. */
        data class CreateGalleryItem(val photoCount: Int, val selectedImages: List<ReviewWriteImage>) : UiEvent
        /** The photo editor's photo for the kind being added. */
        data class AddItem(val path: String) : UiEvent
        /**
         * index is a position in SmartPhotoType.entries; one outside it throws.
         */
        data class SelectType(val index: Int) : UiEvent
        data class RemoveItem(val index: Int) : UiEvent
        data object Complete : UiEvent
        data object Close : UiEvent
    }

    /** What the smart gallery does once; each is a new object, so two alike still both count. */
    sealed class UiEffect {
        class Done : UiEffect()
        class Close : UiEffect()
        class ShowSnackbar(val message: String, val actionMessage: String?) : UiEffect()
        class OpenGallery(val index: Int, val photoType: SmartPhotoType) : UiEffect()
    }

    /**
     * One slot per kind, all empty until CreateGalleryItem fills them.
     */
    private val smartSlots = MutableStateFlow<List<Uri?>>(List(SmartPhotoType.entries.size) { null })
    private val smartImages = MutableStateFlow<List<Uri>>(emptyList())
    /**
     * With no collector an effect is lost; with a slow collector one waits in the buffer and later
     * tryEmit calls return false and drop theirs.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>(extraBufferCapacity = 1)
    /**
     * The form's photos that are not guided ones, counted against MAX_PHOTOS together with the
     * filled slots.
     */
    private var otherPhotoCount = 0

    /** Each kind's photo, null where none was added yet. */
    val smartGalleryItems: StateFlow<List<Uri?>> = smartSlots
    /** The guided photos added, in the kinds' order: what the smart gallery hands back. */
    val images: StateFlow<List<Uri>> = smartImages
    val uiEffect: Flow<UiEffect> = uiEffects
    /** The kind whose photo is being picked. */
    var selectedPhotoType: SmartPhotoType? = null
        private set

    /**
     * Keeps images equal to the filled slots in kind order, so the two flows never disagree.
     */
    private fun setSlots(slots: List<Uri?>) {
        smartSlots.value = slots
        smartImages.value = slots.filterNotNull()
    }

    fun change(event: UiEvent) {
        when (event) {
            is UiEvent.CreateGalleryItem -> {
                // For example, a form of 7 photos with 2 guided ones leaves 5 others.
                otherPhotoCount = event.photoCount - event.selectedImages.size
                // Each kind takes the first selected image with the same typeName, else stays
                // empty.
                setSlots(SmartPhotoType.entries.map { type -> event.selectedImages.firstOrNull { it.typeName == type.typeName }?.uri })
            }
            is UiEvent.SelectType -> {
                val type = SmartPhotoType.entries[event.index]
                when {
                    // A filled slot ignores the tap; RemoveItem must empty it first.
                    smartSlots.value[event.index] != null -> Unit
                    // With 5 other photos and 2 guided ones the total 7 opens the gallery; 8
                    // others and 2 guided ones make 10 and show the snackbar.
                    otherPhotoCount + smartImages.value.size >= MAX_PHOTOS ->
                        uiEffects.tryEmit(UiEffect.ShowSnackbar("$MAX_PHOTOS photos at most", null))
                    else -> {
                        // Stays set after AddItem, so a later AddItem without a new selection
                        // replaces that same kind's photo.
                        selectedPhotoType = type
                        uiEffects.tryEmit(UiEffect.OpenGallery(event.index, type))
                    }
                }
            }
            is UiEvent.AddItem -> selectedPhotoType?.let { type ->
                setSlots(smartSlots.value.toMutableList().also { it[type.ordinal] = Uri.fromFile(java.io.File(event.path)) })
            }
            is UiEvent.RemoveItem -> setSlots(smartSlots.value.toMutableList().also { it[event.index] = null })
            is UiEvent.Complete -> uiEffects.tryEmit(UiEffect.Done())
            is UiEvent.Close -> uiEffects.tryEmit(UiEffect.Close())
        }
    }

    companion object {
        /**
         * The minimum length that the good and bad texts must reach.
         */
        const val MIN_TEXT_LENGTH = 20
        const val MAX_TEXT_LENGTH = 1000
        /**
         * Shared by the form's photos and the smart gallery's count check.
         */
        const val MAX_PHOTOS = 10
        /**
         * Shared by every Effect of every instance, so ids never repeat within the process.
         */
        private val ids = AtomicLong()
    }
}
