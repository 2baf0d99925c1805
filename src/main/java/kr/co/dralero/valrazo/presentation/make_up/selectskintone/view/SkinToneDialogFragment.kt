/*
 * A bottom sheet that lists the skin tones from the activity-scoped SkinToneViewModel as radio
 * buttons, with the tone given in the arguments checked. The confirm button logs a UI click using
 * the analytics names from the arguments, passes the checked tone to the view model and dismisses
 * the sheet. Every option is read from the bundle that newInstance builds, and onViewCreated calls
 * requireArguments, so the sheet must be created through newInstance.
 */
package kr.co.dralero.valrazo.presentation.make_up.selectskintone.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentSelectSkinToneBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.dralero.valrazo.domain.pigment.model.SkinToneEntity
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.make_up.selectskintone.viewmodel.SkinToneViewModel
import res.R

/**
 * Asks the member's skin tone: the server's skin tones as choices and a button (its text given)
 * that hands the chosen one to the host's [SkinToneViewModel]. While [setDismissible] is on,
 * closing the sheet without a choice closes the host screen too, which can't go on without one.
 */
class SkinToneDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: SkinToneViewModel by activityViewModels()
    /**
     * Starts as true and is replaced by the argument when the view is created.
     */
    private var dismissible = true

    /**
     * A value set before the view exists is overwritten in onViewCreated by the dismissible
     * argument, so only calls made after that take effect.
     */
    fun setDismissible(dismissible: Boolean) {
        this.dismissible = dismissible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSelectSkinToneBottomDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // Overwrites anything setDismissible stored earlier.
        dismissible = args.getBoolean(ARG_DISMISSIBLE)
        val group = view.findViewById<RadioGroup>(R.id.skin_tone_group)
        val button = view.findViewById<Button>(R.id.skin_tone_confirm)
        button.text = args.getString(ARG_BUTTON_TEXT)
        viewModel.skinTonesLiveData.observe(viewLifecycleOwner) { tones ->
            group.removeAllViews()
            tones.forEach { tone ->
                group.addView(RadioButton(requireContext()).apply {
                    // The tone id becomes the view id, so checkedRadioButtonId and findViewById
                    // lead back to this button, whose tag carries the tone.
                    id = tone.id
                    text = tone.name
                    tag = tone
                    // selectedSkinToneId defaults to 0 in newInstance, so by default only a tone
                    // whose id is 0 starts checked.
                    isChecked = tone.id == args.getInt(ARG_SELECTED_ID)
                })
            }
        }
        button.setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1, the lookup yields null and the
            // click does nothing, so no event is logged.
            val tone = group.findViewById<RadioButton>(group.checkedRadioButtonId)?.tag as? makeup.SkinTone ?: return@setOnClickListener
            AnalyticsLogger.logEvent(
                requireContext(), LogEvent.LogEventName.UI_CLICK, bundleOf(
                    "ui_name" to args.getString(ARG_UI_NAME), "screen_name" to args.getString(ARG_SCREEN_NAME),
                    "event_name_hint" to args.getString(ARG_EVENT_NAME), "event_category" to args.getString(ARG_EVENT_CATEGORY),
                    "item_id" to tone.id,
                )
            )
            // Once a tone is chosen, a later cancel of this sheet no longer finishes the host
            // activity.
            dismissible = false
            viewModel.setSkinTone(SkinToneEntity(tone.id, tone.name))
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs on back press or a touch outside the sheet, not on dismiss(), so only
        // leaving without a choice closes the host.
        if (dismissible) activity?.finish()
    }

    companion object {
        private const val ARG_BUTTON_TEXT = "buttonText"
        private const val ARG_DISMISSIBLE = "dismissible"
        private const val ARG_UI_NAME = "uiName"
        private const val ARG_SELECTED_ID = "selectedSkinToneId"
        private const val ARG_SCREEN_NAME = "screenName"
        private const val ARG_EVENT_NAME = "eventName"
        private const val ARG_EVENT_CATEGORY = "eventCategory"

        /**
         * Because selectedSkinToneId has a default and sits in the middle, callers that skip it
         * must pass the later parameters by name.
         */
        fun newInstance(
            buttonText: String,
            dismissible: Boolean,
            uiName: String,
            selectedSkinToneId: Int = 0,
            screenName: String,
            eventName: String,
            eventCategory: String,
        ) = SkinToneDialogFragment().apply {
            arguments = bundleOf(
                ARG_BUTTON_TEXT to buttonText, ARG_DISMISSIBLE to dismissible, ARG_UI_NAME to uiName,
                ARG_SELECTED_ID to selectedSkinToneId, ARG_SCREEN_NAME to screenName, ARG_EVENT_NAME to eventName,
                ARG_EVENT_CATEGORY to eventCategory,
            )
        }
    }
}
