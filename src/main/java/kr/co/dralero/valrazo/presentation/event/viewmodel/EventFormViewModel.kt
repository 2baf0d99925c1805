/*
 * Drives an event-entry form. It loads the event's content and status, any earlier participation
 * and the stored delivery recipient, and holds the form fields in mutable LiveData that the view
 * binds to. It then submits, cancels or checks participation through the event repository. Each
 * network call uses the id from the user-id use case, and the event calls also use the eventId
 * field, which must be set before them; each call shows loading while subscribed and adds its
 * disposable to the shared compositeDisposable. Submission and the authentication check first run
 * validateForm, which stops at the first failing rule and posts one ValidationResult, and results
 * leave through postValue or sendEvent.
 */
package kr.co.dralero.valrazo.presentation.event.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import event.ActivityScope
import event.EventContent
import event.EventOption
import event.EventStatusDto
import event.EventType
import base.BaseViewModel
import base.DataState
import rxutil.ResponseSingles
import kr.co.dralero.valrazo.data.shopping.repo.UpdateGoodsViewCountUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserAuthenticationUseCase
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.event.data.EventRepository
import kr.co.dralero.valrazo.presentation.retrofit.subscribeCompletable
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.util.AnswerValidator
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import lj.RecipientInfo
import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import resources.StringResources

class EventFormViewModel(
    private val eventRepository: EventRepository,
    private val shoppingRepository: UpdateGoodsViewCountUseCase,
    private val resourceProvider: ResourceProvider,
    private val userIdUseCase: GetUserIdUseCase2,
    private val getUserAuthentication: GetUserAuthenticationUseCase
) : BaseViewModel() {

    /**
     * Event id sent with every eventRepository call; it stays 0 until the screen assigns it.
     */
    var eventId = 0
    /**
     * Optional category that loadEventStatus passes on only after nonZeroCategoryId has mapped it.
     */
    var categoryId: Int? = null

    /**
     * Fields are set with postValue, so reading .value right after a post may still return the
     * previous value until the main thread applies it.
     */
    val recipientName = MutableLiveData<String?>()
    val addressDetail = MutableLiveData<String?>()
    val zipCode = MutableLiveData<String?>()
    val address = MutableLiveData<String?>()
    /**
     * The phone number is held as separate parts that formatCellphone joins with hyphens, so
     * ["010", "1234", "5678"] becomes "010-1234-5678".
     */
    val cellphoneParts = MutableLiveData<MutableList<String>?>()

    /**
     * Both agreement flags start false and are flipped by the toggle methods, and loadEventStatus
     * sets optionalAgreementVisible from the loaded form layout.
     */
    val requiredAgreement = MutableLiveData<Boolean?>(false)
    val optionalAgreement = MutableLiveData<Boolean?>(false)
    val optionalAgreementVisible = MutableLiveData<Boolean?>(false)

    private val _selectedEvent = MutableLiveData<EventOption?>()
    val selectedEvent: LiveData<EventOption?> = _selectedEvent

    private val _isOpen = MutableLiveData<Boolean?>()
    val isOpen: LiveData<Boolean?> = _isOpen

    val instagramId = MutableLiveData<String?>()

    private val _content = MutableLiveData<EventContent>()
    val content: LiveData<EventContent> = _content

    // layout type 2 is only available for entry type 50
    val isFormAvailable: LiveData<Boolean> =
        content.map {
            // Recomputed on each content update, and any form layout id other than 2 makes the
            // form available whatever the entry type.
            when (it.formLayout.id) {
                2 -> it.entryType.id == 50
                else -> true
            }
        }

    /**
     * Receives the result code and message of submitEvent's participation call, not an open or
     * closed flag.
     */
    private val _isOpenLiveData = MutableLiveData<ep.ParticipationResult>()
    val isOpenLiveData: LiveData<ep.ParticipationResult> = _isOpenLiveData

    /**
     * Set to true when checkParticipation's call completes and to false when it errors.
     */
    private val _wishState = MutableLiveData<Boolean?>()
    val wishState: LiveData<Boolean?> = _wishState

    /**
     * Carries the outcome of verifyUserAuthentication, where an error is reported as
     * DataState(false), the same as a false result.
     */
    private val _errorEvent = MutableLiveData<DataState<Boolean?>>()
    val errorEvent: LiveData<DataState<Boolean?>> = _errorEvent

    private val _validationError = MutableLiveData<AnswerValidator.ValidationResult>()
    val validationError: LiveData<AnswerValidator.ValidationResult> = _validationError

    /**
     * Set by validateRecipientInfo to the first recipient field that failed; it is null when the
     * failure lies in a later check or the form passed.
     */
    var lastInvalidField: RecipientInfo.Field? = null

    private val _cancelResult = MutableLiveData<Boolean>()
    val cancelResult: LiveData<Boolean> = _cancelResult

    companion object

    /**
     * Sent only when loadEventStatus fails.
     */
    class FailureEvent : BaseViewModel.EventResultFailure()

    fun selectEvent(event: EventOption) {
        _selectedEvent.postValue(event)
    }

    /**
     * Posts every field even when info is null, so a null argument clears the name, address,
     * detail and zip code.
     */
    fun fillRecipientInfo(info: RecipientInfo?) {
        recipientName.postValue(info?.recipientName)
        addressDetail.postValue(info?.addressDetail)
        zipCode.postValue(info?.zipCode)
        address.postValue(info?.address)
        // three empty parts when no cellphone is stored
        cellphoneParts.postValue(if (!info?.cellphoneNumbers.isNullOrEmpty()) info?.cellphoneNumbers
            ?.toMutableList() ?: mutableListOf("", "", "") else mutableListOf("", "", ""))
    }

    /**
     * Replaces only the zip code and address and leaves the name, detail and phone parts as they
     * are.
     */
    fun setZipCodeAndAddress(recipientZipcode: String, recipientAddress: String) {
        address.postValue(recipientAddress)
        zipCode.postValue(recipientZipcode)
    }

    fun validateForm(): Boolean {
        // Reset first so that a field from an earlier run is not reported when a later,
        // non-recipient check fails.
        lastInvalidField = null
        val requiredErrorTemplate = resourceProvider.getString(StringResources.required_error_msg_format)

        // Recipient fields are checked before the selected option, Instagram id and agreements, so
        // the first message shown concerns the delivery details.
        val recipientValidation = validateRecipientInfo()
        if (recipientValidation is AnswerValidator.ValidationResult.Invalid) {
            _validationError.postValue(recipientValidation)
            return false
        }

        val selectedEventId = selectedEvent.value
        // A missing option reports the content title as the missing field's name, and that title
        // is empty while content has not loaded.
        if (selectedEventId == null) {
            _validationError.postValue(
                AnswerValidator.ValidationResult.Invalid(String.format(requiredErrorTemplate, contentTitle()))
            )
            return false
        }

        val eventType = content.value?.type
        // The Instagram id is required only for Instagram events, and a blank or whitespace-only
        // id counts as missing.
        if (eventType == EventType.INSTAGRAM && instagramId.value.isNullOrBlank()) {
            _validationError.postValue(
                AnswerValidator.ValidationResult.Invalid(
                    String.format(
                        requiredErrorTemplate,
                        resourceProvider.getString(StringResources.instagraminfo_idfieldtitle)
                    )
                )
            )
            return false
        }

        // Fails only when the flag holds exactly false.
        if (requiredAgreement.value == false) {
            _validationError.postValue(
                AnswerValidator.ValidationResult.Invalid(
                    String.format(
                        requiredErrorTemplate,
                        resourceProvider.getString(StringResources.agreement_user)
                    )
                )
            )
            return false
        }

        // When the optional agreement is shown, it must also be checked before the form passes,
        // and this check uses the same agreement message as the required one.
        if (optionalAgreementVisible.value == true && optionalAgreement.value == false) {
            _validationError.postValue(
                AnswerValidator.ValidationResult.Invalid(
                    String.format(
                        requiredErrorTemplate,
                        resourceProvider.getString(StringResources.agreement_user)
                    )
                )
            )
            return false
        }

        return true
    }

    /**
     * Checks the name, phone, zip code, address and detail in that order, returns the first
     * Invalid result and records its field in lastInvalidField. The limits are 20 characters for
     * the name, 7 for the zip code and 255 for each address line.
     */
    private fun validateRecipientInfo(): AnswerValidator.ValidationResult {
        val requiredErrorTemplate = resourceProvider.getString(StringResources.required_error_msg_format)
        val maxLengthErrorTemplate = resourceProvider.getString(StringResources.max_length_error_msg_format)

        val nameResult = AnswerValidator.validate(
            recipientName.value,
            listOf(
                AnswerValidator.Required(String.format(requiredErrorTemplate, "받는분")),
                AnswerValidator.MaxLength(20, String.format(maxLengthErrorTemplate, "받는분", 20))
            )
        )
        if (nameResult is AnswerValidator.ValidationResult.Invalid) {
            lastInvalidField = RecipientInfo.Field.RECIPIENT_NAME
            return nameResult
        }

        // Validates the joined string, so the parts ["010", "123", "4567"] are tested as
        // "010-123-4567". The pattern takes 01 plus one digit, then a three- or four-digit middle
        // part, then four digits.
        val cellphoneResult = AnswerValidator.validate(
            formatCellphone(),
            listOf(
                AnswerValidator.Required(String.format(requiredErrorTemplate, "휴대폰")),
                AnswerValidator.Pattern(
                    "(01\\d)-(\\d{3,4})-(\\d{4})",
                    resourceProvider.getString(StringResources.cellphone_error_msg)
                )
            )
        )
        if (cellphoneResult is AnswerValidator.ValidationResult.Invalid) {
            lastInvalidField = RecipientInfo.Field.CELLPHONE
            return cellphoneResult
        }

        val zipCodeResult = AnswerValidator.validate(
            zipCode.value,
            listOf(
                AnswerValidator.Required(String.format(requiredErrorTemplate, "배송지")),
                AnswerValidator.MaxLength(7, String.format(maxLengthErrorTemplate, "배송지", 7))
            )
        )
        if (zipCodeResult is AnswerValidator.ValidationResult.Invalid) {
            lastInvalidField = RecipientInfo.Field.ZIP_CODE
            return zipCodeResult
        }

        val addressResult = AnswerValidator.validate(
            address.value,
            listOf(
                AnswerValidator.Required(String.format(requiredErrorTemplate, "배송지")),
                AnswerValidator.MaxLength(255, String.format(maxLengthErrorTemplate, "배송지", 255))
            )
        )
        if (addressResult is AnswerValidator.ValidationResult.Invalid) {
            lastInvalidField = RecipientInfo.Field.ADDRESS
            return addressResult
        }

        val detailResult = AnswerValidator.validate(
            addressDetail.value,
            listOf(
                AnswerValidator.Required(String.format(requiredErrorTemplate, "나머지주소")),
                AnswerValidator.MaxLength(255, String.format(maxLengthErrorTemplate, "나머지주소", 255))
            )
        )
        if (detailResult is AnswerValidator.ValidationResult.Invalid) {
            lastInvalidField = RecipientInfo.Field.ADDRESS_DETAIL
            return detailResult
        }

        lastInvalidField = null
        return AnswerValidator.ValidationResult.Valid
    }

    fun toggleOptionalAgreement() {
        // value?.not() posts null when the flag has no value, so the toggle flips only a flag that
        // is already set.
        optionalAgreement.postValue(optionalAgreement.value?.not())
    }

    fun toggleRequiredAgreement() {
        requiredAgreement.postValue(requiredAgreement.value?.not())
    }

    /**
     * Completion posts wishState true and any error posts false; nothing else from the call is
     * read.
     */
    fun checkParticipation() {
        val userId = userIdUseCase()
        eventRepository.checkParticipation(userId, eventId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeCompletable(
                onComplete = {
                    _wishState.postValue(true)
                },
                onError = {
                    _wishState.postValue(false)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Restores an earlier participation into the form: the selected option, the Instagram id and
     * the recipient details. On error the option and id are cleared and NotAllowedEvent is sent,
     * while the recipient fields keep their previous values.
     */
    fun loadEventContent() {
        val userId = userIdUseCase()
        eventRepository.getParticipation(userId, eventId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeSingle(
                onSuccess = {
                    _selectedEvent.postValue(it.selectedItem)
                    instagramId.postValue(it.activityScope?.instagramid)
                    fillRecipientInfo(it.recipientInfo)
                },
                onError = {
                    _selectedEvent.postValue(null)
                    instagramId.postValue(null)
                    sendEvent(BaseViewModel.NotAllowedEvent())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Prefills the recipient from the stored shopping details through fillRecipientInfo, so
     * missing phone numbers become three empty parts.
     */
    fun loadRecipientInfo() {
        val userId = userIdUseCase()
        shoppingRepository.getRecipientInfo(userId)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeSingle(
                onSuccess = {
                    fillRecipientInfo(it)
                },
                onError = {
                    sendEvent(BaseViewModel.NotAllowedEvent())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * isOpen is true only when the status equals OPEN, content feeds isFormAvailable and
     * contentTitle, and the optional agreement is shown for form layout ids 3 and 22. doOnEvent
     * hides loading on success or error but, unlike doFinally, not when the subscription is
     * disposed.
     */
    fun loadEventStatus() {
        val userId = userIdUseCase.invoke()
        eventRepository.getEventContent(eventId, userId, categoryId = nonZeroCategoryId())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(
                onSuccess = {
                    _isOpen.postValue(it?.status == EventStatusDto.OPEN)
                    _content.postValue(it)
                    optionalAgreementVisible.postValue(it.formLayout.id == 3 || it.formLayout.id == 22)
                },
                onError = {
                    sendEvent(FailureEvent())
                }
            )
            .addTo(compositeDisposable)
    }

    // a category id of 0 is sent as no category
    fun nonZeroCategoryId(): Int? {
        val value = categoryId
        return if (value == 0) null else value
    }

    fun verifyUserAuthentication() {
        if (!validateForm()) return

        ResponseSingles.toSingle(getUserAuthentication())
            .doOnSubscribe { showLoading() }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(
                onSuccess = {
                    _errorEvent.postValue(DataState(it))
                },
                onError = {
                    _errorEvent.postValue(DataState(false))
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs the same validation as verifyUserAuthentication, then sends isTemporary to the
     * repository as isTemporal.
     */
    fun submitEvent(isTemporary: Boolean = false) {
        if (!validateForm()) return

        // Only Instagram events send an activity scope; the id is trimmed, and a null id becomes
        // an empty string.
        val activityScope = when (content.value?.type) {
            EventType.INSTAGRAM -> ActivityScope(
                instagramid = instagramId.value?.trim().orEmpty()
            )

            else -> null
        }

        val recipientInfo = RecipientInfo(
            recipientName = recipientName.value,
            cellphone = formatCellphone(),
            zipCode = zipCode.value,
            address = address.value,
            addressDetail = addressDetail.value
        )

        // Returns without any event if no option is selected, a case that validateForm has already
        // reported.
        val _selectedEventValue = selectedEvent.value?.let { it.id } ?: return
        val userId = userIdUseCase()
        // isSmsJoin is true only when the optional agreement holds exactly true.
        eventRepository.participate(
            userId,
            eventId,
            _selectedEventValue,
            recipientInfo = recipientInfo,
            activityScope = activityScope,
            isTemporal = isTemporary,
            isSmsJoin = optionalAgreement.value == true
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doOnEvent { _, _ -> hideLoading() }
            .subscribeSingle(
                onSuccess = {
                    _isOpenLiveData.postValue(ep.ParticipationResult(it.resultCode, it.resultMessage))
                },
                onError = {
                    sendEvent(BaseViewModel.NotAllowedEvent())
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Falls back to an empty string before content loads.
     */
    fun contentTitle(): String = content.value?.title.orEmpty()

    /**
     * Returns null when cellphoneParts has never been posted, while empty parts still join, so
     * three empty parts give "--".
     */
    fun formatCellphone(): String? = cellphoneParts.value?.joinToString("-")

    /** Withdraws the member's application: cancelResult is true once the server has removed it, false on a failure. */
    fun cancelApply() {
        // doFinally hides loading on completion, on error and also when the call is disposed.
        eventRepository.cancelParticipation(userIdUseCase(), eventId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribeCompletable(
                onComplete = { _cancelResult.postValue(true) },
                onError = { _cancelResult.postValue(false) }
            )
            .addTo(compositeDisposable)
    }

}
