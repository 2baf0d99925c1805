/*
 * Shows the ingredient search entry screen as Compose UI inside a fragment, fed by the
 * activity-scoped IngredientSearchViewModel. State flows from viewModel.uiState into
 * IngredientSearchScreen, and each user action comes back through a callback that records an
 * analytics event, sends an Event to the ViewModel, opens another screen, or does several of
 * these. The favourites screen is started through a result launcher registered in onCreate, so
 * returning from it sends MyFavoriteResult. Other screens are opened with startActivity and
 * Intents from the injected factories. Every analytics helper returns without logging when the
 * fragment has no context.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.search.ingredient_search.viewmodel.IngredientSearchViewModel
import kr.co.dralero.valrazo.presentation.search.model.IngredientSearchBundle
import app.navigation.BasicIntentFactory
import app.navigation.ContextIntentFactoryN
import app.navigation.CouponIntentFactory
import app.navigation.FaqIntentFactory
import app.navigation.IngredientIntentFactory
import app.navigation.ProfileIntentFactory

@AndroidEntryPoint
class IngredientSearchEntranceFragment: Hilt_IngredientSearchEntranceFragment() {
    /**
     * Scoped to the host activity, so the search state outlives this fragment's view and is shared
     * with any other fragment of the same activity that asks for this ViewModel.
     */
    private val viewModel by activityViewModels<IngredientSearchViewModel>()

    /**
     * Each injected factory builds the Intent for one destination. These lateinit fields can be
     * used only after Hilt has injected the fragment, which happens before any of the callbacks
     * below can run.
     */
    @Inject lateinit var createIngredientSearchResultIntent: IngredientIntentFactory
    @Inject lateinit var createIngredientFavoriteFolderIntent: FaqIntentFactory
    @Inject lateinit var createIngredientDictionaryIntent: ContextIntentFactoryN
    @Inject lateinit var createDICContentEWGIntent: ProfileIntentFactory
    @Inject lateinit var createIngredientFolderDetailIntent : CouponIntentFactory
    @Inject lateinit var createFavoriteIngredientIntent: BasicIntentFactory

    private lateinit var myFavoriteIngredientLauncher: ActivityResultLauncher<Intent>

    /**
     * Returned by getScreenName. It is private and set only here, so the value never changes.
     */
    private var screenName = "product_ingredient_search"
    override fun getScreenName(): String {
        return screenName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Result launchers must be registered before the fragment reaches STARTED, so this belongs
        // in onCreate. The result is ignored: any return from the favourites screen, including a
        // cancel, makes the ViewModel refresh through MyFavoriteResult.
        myFavoriteIngredientLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            viewModel.onEvent(IngredientSearchViewModel.Event.MyFavoriteResult)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The ComposeView is the fragment's whole view, and the screen is composed inside it.
        return ComposeView(requireContext()).apply {
            setContent {
                // A null ripple configuration turns off the default Material ripple for components
                // that read it. The provided LocalIndication then gives clickable modifiers the
                // ripple built here.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides null,
                    LocalIndication provides ripple(color = Color(0xFFFFFF)),
                ) {
                    // Collection runs only while the lifecycle is at least STARTED. Because
                    // viewState is a delegated local, lambdas that read it get the value current
                    // at the moment they are invoked, not the value at composition time.
                    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
                    // Most callbacks log first and then forward an Event. The removal callbacks
                    // send ItemSelected, DictionaryItemSelected or FavoriteItemRemoved with a null
                    // include, which the logging helpers also treat as "reset".
                    IngredientSearchScreen(
                        state = viewState,
                        bannerFlow = viewModel.uiEvent,
                        onSearchTextChanged = { q -> viewModel.onEvent(IngredientSearchViewModel.Event.SearchTextChanged(q)) },
                        onSearchTextCleared = { viewModel.onEvent(IngredientSearchViewModel.Event.ClearSearch) },
                        onDeleteAllClick = { viewModel.onEvent(IngredientSearchViewModel.Event.DeleteAll) },
                        onMyFavoriteClick = {
                            logFavoriteFolderButton()
                            onMyFavoriteClick()
                        },
                        onKeywordSelect = { id, keyword, include ->
                            logKeywordSelect(keyword, include)
                            viewModel.onEvent(IngredientSearchViewModel.Event.ItemSelected(id, include))
                        },
                        onEwgSelect = { id, name, include ->
                            logDictionarySelect(name, include)
                            viewModel.onEvent(IngredientSearchViewModel.Event.DictionaryItemSelected(id, include))
                        },
                        onFavoriteSelect = { id, include ->
                            logFavoriteSelected(id, include)
                            viewModel.onEvent(IngredientSearchViewModel.Event.FavoriteSelected(id, include))
                        },
                        onFavoriteClick = { id, name ->
                            openFavoriteFolderDetail(id, name, viewModel.sessionId)
                        },
                        onIngredientGuideClick = { groupType, name, description ->
                            openIngredientDetail(groupType, name, description, viewModel.sessionId)
                        },
                        onSearchClick = {
                            val bundle = viewState.toIngredientSearchBundle()
                            logSearchSubmit(bundle)
                            openSearchResult(bundle)
                        },
                        onDicContentEwgClick = {
                            startActivity(createDICContentEWGIntent.create(requireContext()))
                        },
                        onDuplicateAlertConfirm = { include ->
                            logDuplicateAlertConfirm(include)
                        },
                        onFilterSelect = { include ->
                            logSelectedItemFilter(include)
                        },
                        onSelectedIngredientClick = { id, name ->
                            logSelectedItemRemove(id, name)
                            viewModel.onEvent(IngredientSearchViewModel.Event.ItemSelected(id, null))
                        },
                        onSelectedFilterClick = { id, name ->
                            logSelectedItemRemove(null, name)
                            viewModel.onEvent(IngredientSearchViewModel.Event.DictionaryItemSelected(id, null))
                        },
                        onSelectedFavoriteClick = { id, name ->
                            logSelectedItemRemove(id, name)
                            viewModel.onEvent(IngredientSearchViewModel.Event.FavoriteItemRemoved(id, null))
                        },
                        onReset = {
                            viewModel.onEvent(IngredientSearchViewModel.Event.Reset)
                        },
                    )
                }
            }
        }
    }

    /**
     * The launcher is always set by this point, because onCreate runs before onCreateView creates
     * the button that calls this.
     */
    private fun onMyFavoriteClick() {
        myFavoriteIngredientLauncher.launch(createFavoriteIngredientIntent.create(requireContext()))
    }

    /**
     * Opens the result screen with the snapshot bundle built in onSearchClick. Nothing happens if
     * the fragment is already detached.
     */
    private fun openSearchResult(state: IngredientSearchBundle) {
        val context = context ?: return
        startActivity(createIngredientSearchResultIntent.createSearch(context, state))
    }

    /**
     * The include flag picks the alert type: true is sent as "already_included" and false as
     * "already_excluded".
     */
    private fun logDuplicateAlertConfirm(include: Boolean) {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_duplicate_alert_confirm",
                "alert_type" to if (include) "already_included" else "already_excluded",
            ),
        )
    }

    /**
     * Called just before openSearchResult, with the same bundle, so the logged include and exclude
     * lists match what the result screen receives.
     */
    private fun logSearchSubmit(state: IngredientSearchBundle) {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
            bundleOf(
                "ui_name" to "ingredient_search_submit",
                "method" to "ingredient",
                "include_ingredient_list" to state.includeIngredientList,
                "exclude_ingredient_list" to state.excludeIngredientList,
            )
        )
    }

    /**
     * Records which side of the selected-items filter was chosen: true gives "include" and false
     * gives "exclude".
     */
    private fun logSelectedItemFilter(include: Boolean) {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_selected_item_filter",
                "ingredient_search_option" to if (include) "include" else "exclude",
            ),
        )
    }

    /**
     * The option is always "reset" because this logs a removal. The name is cut to
     * FIELD_MAX_LENGTH, so a 120-character name is sent as its first 99 characters.
     */
    private fun logSelectedItemRemove(id: Int?, name: String) {
        val context = context ?: return
        val params = bundleOf(
            "ui_name" to "ingredient_selected_item_remove",
            "item_name" to name.take(FIELD_MAX_LENGTH),
            "ingredient_search_option" to "reset",
        )
        // item_id is added only for a non-null id. Dictionary filter removals pass null, so their
        // events carry no id.
        id?.let {
            params.putInt("item_id", it)
        }
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            params,
        )
    }

    /**
     * The option is tri-state: true maps to "include", false to "exclude", and null to "reset".
     */
    private fun logDictionarySelect(name: String, include: Boolean?) {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_select_from_dictionary",
                "item_name" to name.take(FIELD_MAX_LENGTH),
                "ingredient_search_option" to if (include == true) "include" else if (include == false) "exclude" else "reset",
            ),
        )
    }

    /**
     * Sends the folder id as an Int, not a name, with the same tri-state option mapping as the
     * other select events.
     */
    private fun logFavoriteSelected(folderId: Int, include: Boolean?) {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_select_from_favorite",
                "folder_id" to folderId,
                "ingredient_search_option" to if (include == true) "include" else if (include == false) "exclude" else "reset",
            ),
        )
    }

    /**
     * Same shape as logDictionarySelect, but tagged as a selection from keyword results.
     */
    private fun logKeywordSelect(keyword: String, include: Boolean?) {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_select_from_keyword",
                "item_name" to keyword.take(FIELD_MAX_LENGTH),
                "ingredient_search_option" to if (include == true) "include" else if (include == false) "exclude" else "reset",
            ),
        )
    }

    /**
     * Carries only ui_name. It runs before onMyFavoriteClick in the same callback, so the click is
     * logged before the favourites screen is launched.
     */
    fun logFavoriteFolderButton() {
        val context = context ?: return
        AnalyticsLogger.logEvent(
            context,
            LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "ingredient_favorite_folder_btn",
            ),
        )
    }

    /**
     * Passes along the ViewModel's sessionId, so the folder detail screen receives the same
     * session as this search.
     */
    private fun openFavoriteFolderDetail(folderId: Int, name: String, sessionId: String) {
        val context = context ?: return
        startActivity(
            createIngredientFolderDetailIntent.create(
                context,
                folderId,
                name,
                sessionId
            )
        )
    }

    /**
     * Uses the same factory as openFavoriteFolderDetail but goes through createWithLink, with the
     * guide's group type, name and description, the session id, and a fixed false as the final
     * argument.
     */
    private fun openIngredientDetail(groupType: String, ingredientName: String, description: String, sessionId: String) {
        val context = context ?: return
        startActivity(
            createIngredientFolderDetailIntent.createWithLink(
                context,
                groupType,
                ingredientName,
                description,
                sessionId,
                false,
            )
        )
    }

    companion object {
        // Longest item name sent with analytics events
        private const val FIELD_MAX_LENGTH = 99
    }
}
