/*
 * Shows a centred overlay popup with one toggle per setting code and sends each user change to
 * changeListener as (code, isOn). The checkBoxes map links codes to toggles and is used both to
 * attach listeners and to find a toggle by code. show() first sets the toggle from a BenefitPolicy
 * and only then opens the window, so the shown state matches the policy.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.databinding.PopupPushSettingBinding
import kr.co.dralero.valrazo.presentation.util.OverlayPopup
import setting.BenefitPolicy
import res.R

class PushSettingPopup(
    private val activity: Activity,
    private val changeListener: (String, Boolean) -> Unit,
) : OverlayPopup(activity) {

    /**
     * Inflated without a parent; the root only joins a window once it becomes contentView in init.
     */
    val binding = DataBindingUtil.inflate<PopupPushSettingBinding>(
        activity.layoutInflater,
        R.layout.popup_push_setting,
        null,
        false
    )

    private val root = binding.root.apply {
        findViewById<View>(R.id.iv_close).setOnClickListener(this@PushSettingPopup::onCloseClick)
    }

    /**
     * These keys must match BenefitPolicy.code values. A code that isn't in the map leaves every
     * toggle unchanged.
     */
    private val checkBoxes: Map<String, CompoundButton> = mapOf(
        "is_event_benefit_agreed" to root.findViewById(R.id.btn_event_benefit_agree_policy)
    )

    init {
        checkBoxes.forEach {
            it.value.setOnCheckedChangeListener { button, isOn ->
                onSettingChanged(it.key, button, isOn)
            }
        }
        // Focusable and outside-touchable together let a touch outside the popup, or the back key,
        // close it.
        contentView = root
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSettingChanged(key: String, button: CompoundButton, isOn: Boolean) {
        changeListener(key, isOn)
    }


    private fun onToggleChanged(type: String, button: CompoundButton, isOn: Boolean) {
        changeListener(type, isOn)
    }

    /**
     * The listener is removed before setChecked so that a change made in code does not reach
     * changeListener. It is then attached again so later user taps still report.
     */
    fun setSubscriptionChecked(type: String, isOn: Boolean) {
        checkBoxes[type]?.run {
            this.setOnCheckedChangeListener(null)
            setChecked(isOn)
            setOnCheckedChangeListener { button, isOn -> onToggleChanged(type, button, isOn) }
        }
    }

    fun show(subscription: BenefitPolicy) {
        setSubscriptionChecked(subscription.code, subscription.isAgreed)

        val decor = activity.window.decorView
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        // On a decor view 1080 px wide, this gives a popup 864 px wide.
        width = (decor.width * 0.8).toInt()
        height = WindowManager.LayoutParams.WRAP_CONTENT
        showAtLocation(
            decor,
            Gravity.CENTER,
            0,
            0
        )


    }

    companion object

}
