package kr.co.dralero.valrazo.presentation.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.view.toolbar.CartButton

/**
 * The screens' top bar: a navigation button (back or close) that leaves the screen, a centred
 * title, icon buttons on the right (share, FAQ, cart, close) and an optional text button.
 */
class CustomToolbarWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The kinds of buttons that the bar shows. BACK_BUTTON and CLOSE_BUTTON are navigation icons. */
    enum class ButtonType(val iconRes: Int) {
        BACK_BUTTON(androidx.appcompat.R.drawable.abc_ic_ab_back_material),
        CLOSE_BUTTON(R.drawable.ds_icon_close),
        CLOSE(R.drawable.ds_icon_close),
        SHARE(androidx.appcompat.R.drawable.abc_ic_menu_share_mtrl_alpha),
        FAQ(R.drawable.ds_icon_info_line),
        CART(R.drawable.ds_icon_shopping_inactive),
    }

    val toolbar: Toolbar = Toolbar(context).apply {
        setContentInsetsRelative(0, 0)
        contentInsetStartWithNavigation = 0
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }
    private val rightButtons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val buttons = LinkedHashMap<ButtonType, View>()
    private var rightTextButton: TextView? = null
    private var needsBackPressedLog = true

    var title: CharSequence?
        get() = titleView.text
        @JvmName("assignTitle") set(value) {
            titleView.text = value
        }

    init {
        val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, resources.displayMetrics).toInt()
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, barHeight))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER))
        addView(rightButtons, LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    fun setTitle(@StringRes titleRes: Int) = setTitle(context.getString(titleRes))

    /** Shows [navigationButton] at the start; a tap leaves the screen as the back key does. */
    @JvmOverloads
    fun setupNavigation(navigationButton: ButtonType = ButtonType.BACK_BUTTON) {
        setNavigationButton(navigationButton)
        toolbar.setNavigationOnClickListener {
            if (needsBackPressedLog) {
                AnalyticsLogger.logEvent(context, LogEvent.LogEventName.SCREEN_BACK, bundleOf("ui_name" to "back_btn"))
            }
            when (val activity = context.findActivity()) {
                is ComponentActivity -> activity.onBackPressedDispatcher.onBackPressed()
                null -> Unit
                else -> activity.finish()
            }
        }
    }

    /** The screens' short names of [setupNavigation] with the back button. */
    fun setUp() = setupNavigation()

    fun setBackButton() = setupNavigation()

    fun initToolbar() = setupNavigation()

    fun setNavigationButton(navigationButton: ButtonType) = toolbar.setNavigationIcon(navigationButton.iconRes)

    /** Shows the back button at the start; a tap calls [listener] (the identity check's exit question). */
    fun setNavigationClickListener(listener: (View) -> Unit) {
        setNavigationButton(ButtonType.BACK_BUTTON)
        toolbar.setNavigationOnClickListener(listener)
    }

    fun setBackButtonVisibility(visibility: Int) {
        if (visibility == View.VISIBLE) {
            if (toolbar.navigationIcon == null) setNavigationButton(ButtonType.BACK_BUTTON)
        } else {
            toolbar.navigationIcon = null
        }
    }

    /** Whether the navigation button logs a screen-back event before leaving (the screen may log it itself). */
    fun setNeedsBackPressedLog(needsLog: Boolean) {
        needsBackPressedLog = needsLog
    }

    /** Shows the icon button [type] on the right (once) and returns it; the cart's is a [CartButton]. */
    fun showButton(type: ButtonType): View = buttons.getOrPut(type) {
        val button = if (type == ButtonType.CART) {
            CartButton(context).apply { icon.setImageResource(type.iconRes) }
        } else {
            ImageButton(context).apply {
                setImageResource(type.iconRes)
                setBackgroundColor(0)
            }
        }
        button.contentDescription = type.name.lowercase()
        rightButtons.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        button
    }

    fun getButton(type: ButtonType): View? = buttons[type]

    /** Shows the icon button [type] and runs [listener] on a tap. */
    fun setButtonClickListener(type: ButtonType, listener: (View) -> Unit) {
        showButton(type).setOnClickListener { listener(it) }
    }

    /** A text button at the right end. */
    fun setRightTextButton(@StringRes textRes: Int, textColor: Int, textSize: Float, listener: OnClickListener) {
        val button = rightTextButton ?: TextView(context).apply {
            gravity = Gravity.CENTER
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            setPadding(padding, 0, padding, 0)
            rightButtons.addView(this, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            rightTextButton = this
        }
        button.setText(textRes)
        button.setTextColor(textColor)
        if (textSize > 0f) button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        button.setOnClickListener(listener)
    }

    /** Another name of [setRightTextButton]. */
    fun setRightButton(@StringRes textRes: Int, textColor: Int, textSize: Float, listener: OnClickListener) =
        setRightTextButton(textRes, textColor, textSize, listener)

    /** A text button at the right end with the text given (the delivery form's save). */
    fun setRightText(text: CharSequence, textColor: Int, listener: (View) -> Unit) {
        setRightTextButton(android.R.string.ok, textColor, 0f) { listener(it) }
        rightTextButton?.text = text
    }

    /** A text button at the right end with the text given (the favourite brands' edit and done). */
    fun setRightTextButton(text: CharSequence, textColor: Int, textSize: Float, listener: OnClickListener) {
        setRightTextButton(android.R.string.ok, textColor, textSize, listener)
        rightTextButton?.text = text
    }

    fun setRightTextButtonText(@StringRes textRes: Int) {
        rightTextButton?.setText(textRes)
    }

    fun setRightTextButtonVisibility(visibility: Int) {
        rightTextButton?.visibility = visibility
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
