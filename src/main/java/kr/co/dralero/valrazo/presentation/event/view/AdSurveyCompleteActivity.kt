/*
 * Shows the screen after a survey is submitted. The mission date and ad id from the intent are
 * stored in a view model that the layout binds to. Each of the two buttons logs a click with an
 * event-name hint and then either reopens the survey for the same ad or starts the free-trial
 * flow, finishing this screen in both cases. The toolbar close button logs its click and goes
 * back. The nested factory writes the extras under the keys this screen reads.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.event.viewmodel.SurveyCompleteViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import app.navigation.CartDetailIntentFactory
import app.navigation.CreateFreeTrialIntent
import app.navigation.DateIntentFactory
import app.databinding.ActivityAdSurveyCompleteBinding
import zn.R

@AndroidEntryPoint
class AdSurveyCompleteActivity : HiltAdSurveyCompleteActivity() {


    private val binding by lazy {
        ActivityAdSurveyCompleteBinding.inflate(layoutInflater)
    }

    private val viewModel: SurveyCompleteViewModel by viewModels()

    /**
     * Opens the survey again for the resubmit button.
     */
    @Inject lateinit var createAdSurveyIntent: CartDetailIntentFactory
    @Inject lateinit var createFreeTrialIntent: CreateFreeTrialIntent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.root.applyBackgroundPadding()

        setupToolbar()

        readIntentExtras(intent)

        // Setting the lifecycle owner lets LiveData used in the layout expressions refresh the
        // views.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.resubmitButton.setOnClickListener {

            resubmitMission()
        }

        binding.freeTrialButton.setOnClickListener {

            startFreeTrial()
        }
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    private fun readIntentExtras(intent: Intent?) {

        // The date arrives as epoch milliseconds. A missing extra or null intent gives 0L for the
        // date and 0 for the ad id.
        viewModel.setDate(intent?.getLongExtra("missionDate", 0L) ?: 0L)
        viewModel.setAdId(intent?.getIntExtra("adId", 0) ?: 0)

        // The screen params read the ad id back from the view model, so setAdId must run before
        // this.
        setScreenName("event_ad_survey_complete")
        setScreenParams(
            bundleOf("screen_item_id" to viewModel.getAdId())
        )
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.apply {
            setTitle(getString(R.string.adsurveycomplete_title))
            // The close button logs "close_btn" and then falls back to the normal Back handling.
            setButtonClickListener(CustomToolbarWrapper.ButtonType.CLOSE) {
                logUiClick(bundleOf("ui_name" to "close_btn"))
                onBackPressed()
            }
        }
    }

    private fun logUiClick(data: Bundle) {
        AnalyticsLogger.logEvent(
            this, LogEvent.LogEventName.UI_CLICK, data
        )
    }

    private fun resubmitMission() {

        logUiClick(
            bundleOf(
                "ui_name" to "event_ad_mission_resubmit_btn",
                "item_id" to viewModel.getAdId(),
                "event_name_hint" to "event_survey_begin"
            )
        )

        // Reopens the survey for the same ad id and finishes this screen, so the survey replaces
        // it instead of stacking on top.
        startActivity(createAdSurveyIntent.create(this, viewModel.getAdId()))
        finish()
    }

    private fun startFreeTrial() {

        logUiClick(
            bundleOf(
                "ui_name" to "event_ad_another_try_btn",
                "item_id" to viewModel.getAdId(),
                "event_name_hint" to "event_list_view"
            )
        )

        // Starts the free-trial flow and finishes this screen, so Back does not return here.
        startActivity(createFreeTrialIntent.create(this))
        finish()
    }

    companion object

    class AdSurveyCompleteIntentFactory @Inject constructor() : DateIntentFactory {
        override fun create(context: Context, adId: Int, missionEndDate: Date): Intent {
            return Intent(context, AdSurveyCompleteActivity::class.java).apply {
                putExtra("adId", adId)
                // The Date is stored as its millisecond time because the extra is a long;
                // readIntentExtras reads it back with getLongExtra under the same key.
                putExtra("missionDate", missionEndDate.time)
            }
        }
    }
}
