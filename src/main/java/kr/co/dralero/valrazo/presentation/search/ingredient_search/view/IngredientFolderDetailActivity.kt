/*
 * Shows one ingredient folder or dictionary category in Compose, built from intent extras, and
 * forwards selection actions to the IngredientSearchContract view model as Events while logging an
 * analytics event for most of them. onCreate logs a screen view, sets content that collects
 * viewModel.state, then sends Init with the extras and installs the back callback. Opening another
 * folder, an ingredient's info page or the product search result goes through the three injected
 * intent factories. The nested IntentFactory builds the intents this screen reads, using the
 * private extra keys in the companion object.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchContract
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import kr.co.valrazo.designsystem.component.tooltip.HDSTooltipBoxProvider
import app.navigation.CouponIntentFactory
import app.navigation.EventIntentFactory
import app.navigation.IngredientIntentFactory

@AndroidEntryPoint
class IngredientFolderDetailActivity : Hilt_IngredientFolderDetailActivity() {

    private val viewModel: IngredientSearchContract by viewModels()

    /**
     * Defaults to -1 when the extra is absent, which is the case for intents built by
     * createWithLink; onCreate treats any value below 0 as having no folder id.
     */
    private val folderId by lazy { intent.getIntExtra(EXTRA_INGREDIENT_FOLDER_ID, -1) }
    /**
     * Missing string extras become empty strings through orEmpty, so Init and the log bundles
     * never receive null for these four values.
     */
    private val ingredientName by lazy { intent.getStringExtra(EXTRA_INGREDIENT_NAME).orEmpty() }
    private val groupType by lazy { intent.getStringExtra(EXTRA_GROUP_TYPE).orEmpty() }
    private val description by lazy { intent.getStringExtra(EXTRA_DESCRIPTION).orEmpty() }
    private val sessionId by lazy { intent.getStringExtra(EXTRA_SESSION_ID).orEmpty() }
    /**
     * False when the extra is absent; it only matters when groupType is not blank.
     */
    private val isChildGroupType by lazy { intent.getBooleanExtra(EXTRA_IS_CHILD_GROUP_TYPE, false) }
    private var screenName = "ingredient_dictionary_detail"

    /**
     * The injected factories are used by openFolder, openIngredientInfo and openSearch below; the
     * field names do not match their types, so follow the call sites rather than the names.
     */
    @Inject
    lateinit var createIngredientFolderDetailIntent: CouponIntentFactory
    @Inject
    lateinit var createIngredientInfoIntent: EventIntentFactory
    @Inject
    lateinit var createIngredientSearchResultIntent: IngredientIntentFactory

    override fun getScreenName(): String = screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Folder id wins over group type. An intent from create with id 5 gives "favorite". One
        // from createWithLink has id -1, so a non-blank groupType gives "folder" if isLast was
        // true and "dictionary" if it was false. Neither gives null.
        val viewType = when {
            folderId >= 0 -> "favorite"
            groupType.isNotBlank() -> if (isChildGroupType) "folder" else "dictionary"
            else -> null
        }

        // The spread adds "folder_id" (as a String, e.g. "5") only when folderId is 0 or more; for
        // -1 the list is empty and no key is added.
        sendScreenEvent(
            bundleOf(
                "view_type" to viewType,
                "title" to ingredientName,
                *listOfNotNull(folderId.takeIf { it >= 0 }?.let { "folder_id" to it.toString() }).toTypedArray(),
            ),
        )

        setContent {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.systemBars),
            ) {
                HDSTooltipBoxProvider {
                    // collectAsStateWithLifecycle only collects while the activity is at least
                    // STARTED, so updates pause in the background.
                    val state by viewModel.state.collectAsStateWithLifecycle()

                    // onBackClick goes through onBackPressedDispatcher, so the callback from
                    // setupBackCallback runs and the back click is logged the same way as the
                    // system back. onSearchProduct builds its bundle from the state read in the
                    // latest composition.
                    IngredientFolderDetailScreen(
                        viewState = state,
                        viewEvent = viewModel.sideEffect,
                        onBackClick = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        onSelectAllIncluded = {
                            setExpandedSelectAll(true)
                            viewModel.process(IngredientSearchContract.Event.SelectAll(true))
                        },
                        onSelectAllExcluded = {
                            setExpandedSelectAll(false)
                            viewModel.process(IngredientSearchContract.Event.SelectAll(false))
                        },
                        onIngredientIncluded = { id, name ->
                            logItemFilter(name, true)
                            viewModel.process(IngredientSearchContract.Event.ItemChanged(id, true))
                        },
                        onIngredientExcluded = { id, name ->
                            logItemFilter(name, false)
                            viewModel.process(IngredientSearchContract.Event.ItemChanged(id, false))
                        },
                        onIngredientSelectionClear = { id, name ->
                            logItemFilter(name, null)
                            viewModel.process(IngredientSearchContract.Event.ItemChanged(id, null))
                        },
                        onAutoCompleteSelectionClearByBottomSheet = { id, name ->
                            logItemReset(id, name)
                            viewModel.process(IngredientSearchContract.Event.ItemRemoved(id))
                        },
                        onDictionarySelectionClearByBottomSheet = { id, name ->
                            logItemReset(null, name)
                            viewModel.process(IngredientSearchContract.Event.SelectedItemRemoved(id))
                        },
                        onIngredientSelectionClearByBottomSheet = { id, name ->
                            logItemReset(id, name)
                            viewModel.process(IngredientSearchContract.Event.ItemChanged(id, null))
                        },
                        onIngredientFolderDetailPage = ::openFolder,
                        onIngredientDetailPage = ::openIngredientInfo,
                        onSearchProduct = {
                            val bundle = state.toSearchBundle()
                            logSearchSubmit(bundle)
                            openSearch(bundle)
                        },
                        onInfoClick = {
                            logCategoryInfo()
                        },
                        onShowAlreadyMessageEvent = ::logDuplicateAlert,
                        onBottomSheetFilterChanged = ::logFilter,
                        onSelectionReset = {
                            viewModel.process(IngredientSearchContract.Event.ResetAll)
                        },
                    )
                }
            }
        }

        // Runs on every onCreate, including after the activity is recreated, so the view model
        // gets Init again then.
        setupInitialEvent()
        setupBackCallback()
    }

    private fun setupBackCallback() {
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed; it finishes directly instead of passing the back press on.
        onBackPressedDispatcher.addCallback(this) {
            logBackClick()
            finish()
        }
    }

    private fun setupInitialEvent() {
        viewModel.process(
            IngredientSearchContract.Event.Init(
                id = folderId,
                name = ingredientName,
                groupType = groupType,
                description = description,
                sessionId = sessionId,
            ),
        )
    }

    private fun logBackClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn"),
        )
    }

    /**
     * The flag only selects alert_type: true logs "already_included", false logs
     * "already_excluded".
     */
    private fun logDuplicateAlert(included: Boolean) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_duplicate_alert_confirm",
                "alert_type" to if (included) "already_included" else "already_excluded",
            ),
        )
    }

    private fun logCategoryInfo() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_dictionary_category_info",
                "category_name" to ingredientName,
            ),
        )
    }

    /**
     * Despite its name, this only logs the select-all click; the view model change is sent
     * separately by the caller.
     */
    private fun setExpandedSelectAll(include: Boolean) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_dictionary_category_select_all",
                "category_name" to ingredientName,
                "ingredient_search_option" to if (include) "include" else "exclude",
            ),
        )
    }

    private fun logItemFilter(
        name: String,
        included: Boolean?,
    ) {
        // Maps the tri-state choice: true to "include", false to "exclude", null (selection
        // cleared) to "reset".
        val optionString = when (included) {
            true -> "include"
            false -> "exclude"
            null -> "reset"
        }
        // Clearing uses the remove ui_name; including or excluding both use the add ui_name.
        val uiNameString = if (included == null) "ingredient_selected_item_remove" else "ingredient_selected_item_add"

        // name.take(99) caps the logged name, so a 120-character name is logged as its first 99
        // characters.
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to uiNameString,
                "item_name" to name.take(99),
                "ingredient_search_option" to optionString,
            ),
        )
    }

    /**
     * id is null for the dictionary bottom-sheet clear, and then "item_id" is left out of the
     * bundle entirely rather than logged as null.
     */
    private fun logItemReset(id: Int?, name: String) {
        val optionString = "reset"
        val uiNameString = "ingredient_selected_item_remove"
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to uiNameString,
                *listOfNotNull(if (id != null) "item_id" to id else null).toTypedArray(),
                "item_name" to name.take(99),
                "ingredient_search_option" to optionString,
            ),
        )
    }

    /**
     * Logs the include and exclude lists of the same bundle that openSearch then passes to the
     * search result screen.
     */
    private fun logSearchSubmit(bundle: IngredientSearchBundle) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
            bundleOf(
                "ui_name" to "ingredient_search_submit",
                "method" to "ingredient",
                "include_ingredient_list" to bundle.includeIngredientList,
                "exclude_ingredient_list" to bundle.excludeIngredientList,
            ),
        )
    }

    private fun logFilter(included: Boolean) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_selected_item_filter",
                "ingredient_search_option" to if (included) "include" else "exclude",
            ),
        )
    }

    private fun openIngredientInfo(ingredientId: Int, ingredientName: String) {
        startActivity(createIngredientInfoIntent.create(this, ingredientId, ingredientName))
    }

    /**
     * Opens the nested folder with an empty description and isLast true, so the new screen reports
     * view_type "folder"; it carries viewModel.sessionId, not this activity's sessionId extra.
     */
    private fun openFolder(groupType: String, ingredientName: String) {
        startActivity(
            createIngredientFolderDetailIntent.createWithLink(
                this,
                groupType,
                ingredientName,
                "",
                viewModel.sessionId,
                true,
            ),
        )
    }

    private fun openSearch(bundle: IngredientSearchBundle) {
        startActivity(createIngredientSearchResultIntent.createSearch(this, bundle))
    }

    /**
     * Builds the intents this activity reads; the two methods write disjoint extras apart from
     * name and session id, which decides the view_type chosen in onCreate.
     */
    class IntentFactory : CouponIntentFactory {
        /**
         * Writes a folder id but no group type, so the opened screen reports "favorite" as long as
         * id is 0 or more.
         */
        override fun create(context: Context, id: Int, name: String, sessionId: String): Intent {
            return Intent(context, IngredientFolderDetailActivity::class.java).apply {
                putExtra(EXTRA_INGREDIENT_FOLDER_ID, id)
                putExtra(EXTRA_INGREDIENT_NAME, name)
                putExtra(EXTRA_SESSION_ID, sessionId)
            }
        }

        /**
         * Writes no folder id, so the opened screen reads -1 and picks its view_type from
         * groupType and isLast.
         */
        override fun createWithLink(
            context: Context,
            groupType: String,
            name: String,
            description: String,
            sessionId: String,
            isLast: Boolean,
        ): Intent {
            return Intent(context, IngredientFolderDetailActivity::class.java).apply {
                putExtra(EXTRA_GROUP_TYPE, groupType)
                putExtra(EXTRA_INGREDIENT_NAME, name)
                putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_SESSION_ID, sessionId)
                putExtra(EXTRA_IS_CHILD_GROUP_TYPE, isLast)
            }
        }
    }

    /**
     * The keys are private, so only code in this class, such as IntentFactory, can build intents
     * whose extras this activity reads back.
     */
    companion object {
        private const val EXTRA_INGREDIENT_FOLDER_ID = "extra_ingredient_folder_id"
        private const val EXTRA_INGREDIENT_NAME = "extra_ingredient_name"
        private const val EXTRA_GROUP_TYPE = "extra_group_type"
        private const val EXTRA_DESCRIPTION = "extra_description"
        private const val EXTRA_SESSION_ID = "extra_session_id"
        private const val EXTRA_IS_CHILD_GROUP_TYPE = "extra_is_child_group_type"
    }
}
