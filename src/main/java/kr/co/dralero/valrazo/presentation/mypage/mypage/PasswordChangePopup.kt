/*
 * Shows a centered overlay popup where the user types a current password, a new password and its
 * confirmation, and hands both passwords as strings to onChangePassword once they pass the checks.
 * Field text is read as char arrays through toPasswordChars, and finally blocks wipe those arrays
 * on every exit path. Focus changes on the new and confirm fields call validatePasswords, which
 * writes a status line under each field. Submit runs that validation again, then changePassword
 * applies a second strength check before calling back. Dismissing the popup clears all fields and
 * messages.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.app.Activity
import android.graphics.Rect
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import converter.CharArrayConverter
import app.databinding.PasswordChangeBinding
import kr.co.dralero.valrazo.common.extension.toPasswordChars
import kr.co.dralero.valrazo.common.extension.wipe
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.util.OverlayPopup
import kr.co.dralero.valrazo.presentation.util.PasswordInputFilter
import kr.co.dralero.valrazo.presentation.util.PasswordStrength
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import resources.ColorResources

class PasswordChangePopup(
    private val activity: Activity,
    private val onChangePassword: (currentPassword: String, password: String) -> Unit
) : OverlayPopup(activity) {

    /**
     * Inflated with no parent view; the first access happens in init, so the view exists before it
     * becomes the content view.
     */
    private val binding: PasswordChangeBinding by lazy {
        PasswordChangeBinding.inflate(LayoutInflater.from(activity), null, false)
    }

    init {
        contentView = binding.root
        applyInputFilters()
        bindListeners()
        // Lets the popup take focus so its EditTexts can receive keyboard input.
        isFocusable = true
        // Each later showPopup starts with empty fields and no leftover status text.
        setOnDismissListener { clearInputs() }
    }

    private fun applyInputFilters(){
        val filter = PasswordInputFilter()
        // Both fields share one filter instance.
        binding.newPassword.filters = arrayOf(filter)
        binding.confirmPassword.filters = arrayOf(filter)
    }

    fun showPopup() {
        val rootView = activity.window.decorView
        Rect().apply { rootView.getWindowVisibleDisplayFrame(this) }

        // The popup is as wide as the decor view, wraps its content height and is centered in the
        // window.
        width = rootView.width
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private fun bindListeners() {
        // The new-password field validates both when it gains and when it loses focus; the confirm
        // field validates only when it loses focus.
        binding.newPassword.setOnFocusChangeListener { _, _ ->
            validatePasswords()
        }

        binding.confirmPassword.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validatePasswords()
            }
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            // The finally block wipes these chars on every path, including the early return when
            // the field is empty.
            val currentPassword = binding.currentPassword.text.toPasswordChars()
            try {
                if (currentPassword.isEmpty()) {
                    ToastHelper.show(activity, "현재 비밀번호를 입력해주세요")
                    return@setOnClickListener
                }

                // If conversion yields null, an error dialog is shown; otherwise the new passwords
                // must validate before changePassword runs.
                CharArrayConverter.toStringOrNull(currentPassword)?.let {
                    if (!validatePasswords()) {
                        showMessage("새로운 비밀번호가 올바르게 입력되었는지 확인하세요.")
                    } else {
                        changePassword(it)
                    }
                } ?: showMessage("현재 비밀번호를 확인할 수 없습니다. 문제가 계속될 경우 문의해주세요.")
            } finally {
                currentPassword.wipe()
            }
        }
    }

    /**
     * 비번번호와 비밀번호 재확인이 일치하는지 유효성 체크를 하고 메시지를 노출한다.
     * @return 성공여부
     */
    @Synchronized
    private fun validatePasswords(): Boolean {
        val newPasswordChars = binding.newPassword.text.toPasswordChars()
        val confirmPasswordChars = binding.confirmPassword.text.toPasswordChars()

        return try {
            // An empty new password clears its message and returns false before the confirm
            // message is touched.
            if (newPasswordChars.isEmpty()) {
                binding.newPasswordMessage.text = ""
                return false
            }

            // Only a PasswordStrengthError fails here, shown in the accent color; any other result
            // counts as acceptable.
            when (val result = PasswordStrength.evaluate(newPasswordChars)) {
                is PasswordStrength.PasswordStrengthResult.PasswordStrengthError -> {
                    binding.newPasswordMessage.apply {
                        text = result.message()
                        setTextColor(ContextCompat.getColor(context, ColorResources.accent_1_1))
                    }
                    return false
                }

                else -> {
                    binding.newPasswordMessage.text =
                        Html.fromHtml("<font color='#00C517'>알맞은 비밀번호입니다!</font>")
                }
            }

            val confirmMessage = binding.confirmMessage
            val confirmChars = binding.confirmPassword.text.toPasswordChars()

            // An empty confirmation clears its message and fails without a mismatch warning.
            if (confirmChars.isEmpty()) {
                confirmMessage.text = ""
                return false
            }

            // Compares the characters of the two arrays, not their references.
            if (!newPasswordChars.contentEquals(confirmPasswordChars)) {
                confirmMessage.text = Html.fromHtml("<font color='#eb7676'>비밀번호가 서로 일치하지 않습니다.</font>")
                return false
            }

            confirmMessage.text = Html.fromHtml("<font color='#00C517'>비밀번호가 일치합니다!</font>")
            true

        } finally {
            // Runs after every return above, so both arrays are wiped whether validation passes or
            // fails.
            newPasswordChars.wipe()
            confirmPasswordChars.wipe()
        }
    }

    private fun clearInputs() {
        binding.run {
            currentPassword.text.clear()
            newPassword.text.clear()
            confirmPassword.text.clear()
            confirmMessage.text = ""
            newPasswordMessage.text = ""
        }
    }

    private fun changePassword(currentPassword: String) {
        // A null conversion ends the submit without any message.
        val newPassword = CharArrayConverter.toStringOrNull(binding.newPassword.text.toPasswordChars())
            ?: return

        // A strength error shows a toast only when it carries a non-null message; any other result
        // passes both passwords to the callback.
        when (val result = PasswordStrength.check(newPassword, 1)) {
            is PasswordStrength.PasswordStrengthResult.PasswordStrengthError -> {
                result.message()?.let {
                    ToastHelper.show(activity, it)
                }
            }
            else -> {
                onChangePassword(currentPassword, newPassword)
            }
        }
    }

    private fun showMessage(message: String) {
        AlertDialogBuilder(activity)
            .setMessage(message)
            .show()
    }
}
