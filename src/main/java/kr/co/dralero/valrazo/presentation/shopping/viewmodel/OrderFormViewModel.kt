/*
 * Holds the editable fields of a delivery order form as LiveData, checks them, and loads or
 * submits them through the shopping repository for the user id from the use case. fetchOrderInfo
 * fills the fields from the server through applyOrderInfo, and setAddress fills zipcode and
 * address directly. validateInput reads the same fields in a fixed order and stops at the first
 * failure. submitOrder builds an OrderInfo from the current field values, joining the phone parts
 * with hyphens the same way validation does. Each network call returns its own new LiveData, which
 * receives that call's success or error result.
 */
package kr.co.dralero.valrazo.presentation.shopping.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kr.co.dralero.valrazo.data.shopping.repo.ShoppingRepository
import kr.co.dralero.valrazo.domain.user.usecase.GetUserIdUseCase2
import kr.co.dralero.valrazo.presentation.retrofit.collectWithErrorHandler
import kr.co.dralero.valrazo.presentation.util.AnswerValidator
import kr.co.dralero.valrazo.presentation.util.ResourceProvider
import order.OrderInfo
import resources.StringResources
import ui.ResultMapper

class OrderFormViewModel(
    private val shoppingRepository: ShoppingRepository,
    private val resourceProvider: ResourceProvider,
    private val getUserIdUseCase: GetUserIdUseCase2,
) : BaseViewModel() {
    val recipientName = MutableLiveData<String>()
    val detailAddress = MutableLiveData<String>()
    val zipcode = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    /**
     * Phone number pieces, joined with "-" into one string for both validation and submission; for
     * example ["010","1234","5678"] becomes "010-1234-5678".
     */
    val phoneNumberParts = MutableLiveData<List<String>>()

    /**
     * Sets both fields from one address lookup; LiveData.setValue must run on the main thread, so
     * this must be called there.
     */
    fun setAddress(recipientZipcode: String, recipientAddress: String) {
        address.setValue(recipientAddress)
        zipcode.setValue(recipientZipcode)
    }

    /**
     * Checks recipient name, phone, zipcode, address and detail address in that order and returns
     * the first Invalid result, so only one message is shown at a time; Valid comes back only when
     * all five pass.
     */
    fun validateInput(): AnswerValidator.ValidationResult {
        // Both messages are format strings: each check fills in the field label, and length checks
        // also fill in the limit, such as 20 for the name.
        val requiredMessage = resourceProvider.getString(StringResources.required_error_msg_format)
        val maxLengthErrorMessage =
            resourceProvider.getString(StringResources.max_length_error_msg_format)

        val nameValidationResult =
            AnswerValidator.validate(
                recipientName.getValue(),
                listOf(
                    AnswerValidator.Required(
                        message = String.format(requiredMessage, "받는분")
                    ),
                    AnswerValidator.MaxLength(
                        maxLength = 20,
                        message = String.format(maxLengthErrorMessage, "받는분", 20)
                    )
                )
            )
        if (nameValidationResult is AnswerValidator.ValidationResult.Invalid) {
            return nameValidationResult
        }

        // A null list yields null, which the Required rule treats as missing; the pattern below is
        // applied to the joined form.
        val phone = phoneNumberParts.getValue()?.let { TextUtils.join("-", it) }

        // The pattern expects three hyphen-separated groups: "01" plus one digit, then 3 or 4
        // digits, then 4 digits, so "010-123-4567" and "011-1234-5678" both fit.
        val phoneNumberValidationResult =
            AnswerValidator.validate(
                phone,
                listOf(
                    AnswerValidator.Required(
                        message = String.format(requiredMessage, "휴대폰")
                    ),
                    AnswerValidator.Pattern(
                        pattern = "(01\\d)-(\\d{3,4})-(\\d{4})",
                        message = resourceProvider.getString(StringResources.cellphone_error_msg)
                    )
                )
            )
        if (phoneNumberValidationResult is AnswerValidator.ValidationResult.Invalid) {
            return phoneNumberValidationResult
        }

        // Zipcode and address use the same label, so a failure in either one shows the same field
        // name.
        val zipCodeValidationResult =
            AnswerValidator.validate(
                zipcode.getValue(),
                listOf(
                    AnswerValidator.Required(
                        message = String.format(requiredMessage, "배송지")
                    ),
                    AnswerValidator.MaxLength(
                        maxLength = 7,
                        message = String.format(maxLengthErrorMessage, "배송지", 7)
                    )
                )
            )
        if (zipCodeValidationResult is AnswerValidator.ValidationResult.Invalid) {
            return zipCodeValidationResult
        }

        val addressValidationResult =
            AnswerValidator.validate(
                address.getValue(),
                listOf(
                    AnswerValidator.Required(
                        message = String.format(requiredMessage, "배송지")
                    ),
                    AnswerValidator.MaxLength(
                        maxLength = 255,
                        message = String.format(maxLengthErrorMessage, "배송지", 255)
                    )
                )
            )
        if (addressValidationResult is AnswerValidator.ValidationResult.Invalid) {
            return addressValidationResult
        }

        val detailAddressValidationResult =
            AnswerValidator.validate(
                detailAddress.getValue(),
                listOf(
                    AnswerValidator.Required(
                        message = String.format(requiredMessage, "나머지주소")
                    ),
                    AnswerValidator.MaxLength(
                        maxLength = 255,
                        message = String.format(maxLengthErrorMessage, "나머지주소", 255)
                    )
                )
            )
        if (detailAddressValidationResult is AnswerValidator.ValidationResult.Invalid) {
            return detailAddressValidationResult
        }

        return AnswerValidator.ValidationResult.Valid
    }

    /**
     * Requests the saved order info for the current user and fills the form from it before
     * reporting success.
     */
    fun fetchOrderInfo(): LiveData<ui.AuthRequest<OrderInfo?>> {
        val result = MutableLiveData<ui.AuthRequest<OrderInfo?>>()
        collectWithErrorHandler(
            shoppingRepository.fetchOrderInfo(getUserIdUseCase.invoke()),
            {
                // Fields are filled before success is published, so an observer reacting to
                // success already sees the populated form.
                applyOrderInfo(it)
                result.setValue(ResultMapper.toSuccess(it))
            },
            {
                result.setValue(ResultMapper.toError(it))
            }
        )
        return result
    }

    fun submitOrder(): LiveData<ui.AuthRequest<Result<OrderInfo?>>> {
        // Takes a snapshot of the current field values, so later edits do not change this request.
        val orderInfo = OrderInfo(
            recipientName = recipientName.getValue(),
            phoneNumber = phoneNumberParts.getValue()?.let { TextUtils.join("-", it) },
            zipcode = zipcode.getValue(),
            address = address.getValue(),
            detailAddress = detailAddress.getValue()
        )

        val result = MutableLiveData<ui.AuthRequest<Result<OrderInfo?>>>()
        collectWithErrorHandler(
            shoppingRepository.submitOrder(getUserIdUseCase.invoke(), orderInfo),
            {
                result.setValue(ResultMapper.toSuccess(it))
            },
            {
                result.setValue(ResultMapper.toError(it))
            }
        )
        return result
    }

    /**
     * True only when all five fields are blank; a null or zero-length phone list counts as blank,
     * but a list holding empty strings does not.
     */
    fun isInputEmpty(): Boolean =
        recipientName.getValue().isNullOrEmpty() &&
            (phoneNumberParts.getValue()?.isEmpty() ?: true) &&
            zipcode.getValue().isNullOrEmpty() &&
            address.getValue().isNullOrEmpty() &&
            detailAddress.getValue().isNullOrEmpty()

    /**
     * A null orderInfo clears every field to null, and the phone falls back to blank slots.
     */
    private fun applyOrderInfo(orderInfo: OrderInfo?) {
        recipientName.setValue(orderInfo?.recipientName)
        detailAddress.setValue(orderInfo?.detailAddress)
        zipcode.setValue(orderInfo?.zipcode)
        address.setValue(orderInfo?.address)

        // A missing or empty list becomes three empty strings, one for each phone segment, so the
        // form always has pieces to edit.
        val list = orderInfo?.phoneNumberParts?.takeIf {
            it.isNotEmpty()
        }?.toMutableList() ?: mutableListOf("", "", "")

        phoneNumberParts.setValue(list)
    }
}
