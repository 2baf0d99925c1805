/*
 * Shows an ad survey for the ad id passed in the intent and lets the user answer and submit it.
 * Three LiveData streams drive the screen. One-off events restart the app, show a toast or open
 * the update dialog. The question list builds the adapter on its first emission; later emissions
 * refresh the adapter and scroll to the first row with an error. A submitted flag logs the click
 * and opens the completion screen. Answers travel from the adapter listener into the view model,
 * and the view model's full answer list is then pushed back into the adapter.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import survey.SurveyItem as IngredientSelectionRow
import survey.PolicyState as SurveyAnswer
import javax.inject.Inject
import base.BaseViewModel
import kr.co.dralero.valrazo.presentation.common.custom.SpacingItemDecoration
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.event.viewmodel.AdSurveyViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.common.extension.dpToPx
import kr.co.dralero.valrazo.presentation.util.openAppStore
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import app.navigation.CartDetailIntentFactory
import app.navigation.DateIntentFactory
import app.databinding.ActivityAdSurveyBinding
import zn.R

@AndroidEntryPoint
class AdSurveyActivity : HiltAdSurveyActivity() {


    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {

        ActivityAdSurveyBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<AdSurveyViewModel>()

    /**
     * Stays null until the first items emission; the observer uses that null check to choose
     * between building and refreshing the adapter.
     */
    private var adapter: AdSurveyAdapter? = null

    /**
     * Builds the completion-screen intent from the ad id and the mission end date.
     */
    @Inject
    lateinit var createAdSurveyCompleteIntent: DateIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.root.applyBackgroundPadding()

        setupToolbar()

        // Runs before loadSurvey at the end of onCreate, so the view model already holds the ad id
        // when the survey is requested.
        readAdIdFromIntent(intent)

        observeViewModel()

        // The gap between rows is 6 dp converted to pixels.
        binding.surveyRv.addItemDecoration(
            SpacingItemDecoration(Rect(0,0,0,0), dpToPx(6))
        )

        binding.submitButton.setOnClickListener {

            // The click does not leave the screen itself; navigation happens only in the submitted
            // observer.
            viewModel.validateAnswers()
        }

        viewModel.loadSurvey()
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    private fun readAdIdFromIntent(intent: Intent?) {

        // A null intent or a missing "adId" extra both give 0.
        viewModel.adId = intent?.getIntExtra("adId", 0) ?: 0

        setScreenName("event_ad_survey")
        setScreenParams(
            bundleOf("screen_item_id" to viewModel.adId)
        )
    }

    private fun setupToolbar() {
        binding.toolbarWrapper.apply {
            setTitle(getString(R.string.adservey_toolbar_title))
            setupNavigation()
        }
    }

    private fun observeViewModel() {

        // Event types not matched below fall through the when and are ignored.
        viewModel.eventLiveData.observe(this) {
            when (it.getData()) {

                is BaseViewModel.NotAllowedEvent -> {

                    AppRestarter.restart(this)
                }

                is AdSurveyViewModel.SurveyClosedState -> {

                    ToastHelper.show(this, R.string.adevent_invaliduser)
                }

                is AdSurveyViewModel.SubmitSuccessState -> {

                    showUpdateDialog()
                }

                is AdSurveyViewModel.AlreadyAnsweredState -> {

                    ToastHelper.show(this, R.string.adsurvey_missiontimeover)
                }
            }
        }

        viewModel.items.observe(this) {
            // The first list builds the adapter with the current answers. Later lists replace the
            // questions, redraw every row and scroll to the first question carrying an error
            // message.
            if (adapter == null) {
                setupAdapter(it, viewModel.answers)
            } else {
                adapter?.setQuestions(it)
                adapter?.notifyDataSetChanged()
                scrollToFirstUnanswered(it)
            }
        }

        viewModel.submitted.observe(this) {
            // False values are ignored. On true, the click is logged, the completion screen opens
            // with the ad id and missionEndDate, and this activity finishes so Back does not
            // return to the answered survey.
            if (it) {
                logSubmitClick()
                startActivity(
                    createAdSurveyCompleteIntent.create(
                        this, viewModel.adId, viewModel.missionEndDate
                    )
                )
                finish()
            }
        }
    }

    private fun setupAdapter(
        questions: List<IngredientSelectionRow>,
        answers: List<SurveyAnswer?>
    ) {
        adapter = AdSurveyAdapter(questions, answers, object : AdSurveyAdapter.Listener {

            override fun onFocusChanged(view: View, hasFocus: Boolean) {

                // Only an EditText losing focus hides the keyboard; focus changes on other views
                // do nothing.
                if (!hasFocus)
                    if (view is EditText) AppRestarter.hideKeyboard(this@AdSurveyActivity)
            }

            override fun onAnswerChanged(position: Int, answer: SurveyAnswer?) {
                // The answer is stored in the view model first, and then the whole list is pushed
                // back so the adapter and the view model hold the same answers.
                viewModel.setAnswer(position, answer)
                adapter?.setAnswers(viewModel.answers)
            }
        })

        binding.surveyRv.adapter = adapter
    }

    private fun scrollToFirstUnanswered(questions: List<IngredientSelectionRow>) {
        // This finds the first question whose answer the check refused and scrolls to its row (the
        // header is row 0). Nothing moves if every answer passed.
        val position = questions.indexOfFirst { it.errorMessage != null }

        if (position > -1) {
            (binding.surveyRv.layoutManager as LinearLayoutManager)
                .scrollToPosition(position + 1)
        }
    }

    private fun logSubmitClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "event_ad_mission_submit_btn",
                "item_id" to viewModel.adId
            )
        )
    }

    private fun showUpdateDialog() {

        with(AlertDialogBuilder(this)) {
            setTitle(R.string.adsurvey_updatetitle)
            setMessage(R.string.adsurvey_updatemessage)

            setOnKeyListener { _, _, _ -> false }
            // The positive button opens the app store and leaves this screen open; the negative
            // button finishes it.
            setPositiveButton(R.string.adsurvey_update) { _, _, _ ->
                openAppStore()
            }
            setNegativeButton(R.string.cancel) { _, _, _ ->
                finish()
            }
            show()
        }
    }

    companion object

    /**
     * Writes the ad id under "adId", the key that readAdIdFromIntent reads back.
     */
    class AdSurveyIntentFactory @Inject constructor() : CartDetailIntentFactory {
        override fun create(context: Context, adId: Int): Intent {
            return Intent(context, AdSurveyActivity::class.java).apply {
                putExtra("adId", adId)
            }
        }
    }
}
