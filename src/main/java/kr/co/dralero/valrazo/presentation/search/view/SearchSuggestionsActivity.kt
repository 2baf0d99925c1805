/*
 * Shows a search-entry screen: a Compose search bar sits in a view-binding layout, and the content
 * area below it switches between an autocomplete fragment for a non-blank keyword and a
 * recommendation fragment for a blank one. Intent extras, written by the nested factory, are
 * copied into the view model in onCreate before the bar is built. Every edit goes through
 * applyTextChange, which decides whether the content fragment must be swapped. Submitting trims
 * the text, logs it and either just closes or opens the results screen and closes. Focus changes
 * and removal of the bar log edit-start and edit-complete events.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import app.databinding.SearchSuggestionsBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.search.SearchProductRecommendFragment
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import kr.co.dralero.valrazo.presentation.view.compose.search_bar.SearchBar
import contents.ContentsTab
import app.navigation.GoodsIntentFactory
import app.navigation.IntIntentFactoryC
import app.navigation.ListingIntentFactory
import app.navigation.SearchFilterIntentFactory
import resources.R_id
import resources.StringResources

class SearchSuggestionsActivity : SearchSuggestionsHiltActivity() {
    /**
     * Inflated on first access, which happens in onCreate's setContentView; initTopBar relies on
     * that having already run.
     */
    private val binding by lazy { SearchSuggestionsBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<SearchTabViewModel>()

    @Inject
    lateinit var createTextSearchResultIntent: SearchFilterIntentFactory

    @Inject
    lateinit var createBrandIntent: IntIntentFactoryC

    @Inject
    lateinit var createProductIntent: GoodsIntentFactory

    /**
     * Read from the intent on every access and empty when the extra is absent; submitSearchText
     * compares the trimmed input against it.
     */
    private val query: String get() = intent.getStringExtra(EXTRA_QUERY) ?: ""

    private fun isRecommendSkipped() = intent.getBooleanExtra(EXTRA_SKIP_RECOMMEND, false)

    private fun readIntentExtras() {
        // Falls back to the ALL tab id when the extra is missing, and also when the factory stored
        // a null tab id.
        viewModel.tabId = intent.getStringExtra(EXTRA_TAB_ID) ?: ContentsTab.ALL.id
        // Stays -1 when no index was passed; it is forwarded unchanged to the results intent.
        viewModel.selectedIndex = intent.getIntExtra(EXTRA_REQUEST_CODE, -1)
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun initTopBar() {
        with(binding.topBar) {
            setContent {
                // Ripples are disabled and the indication is a transparent ripple.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides null,
                    LocalIndication provides ripple(color = Color(0x00FFFFFF)),
                ) {
                    val interactionSource = remember { MutableInteractionSource() }
                    val focusRequester = remember { FocusRequester() }
                    val focusManager = LocalFocusManager.current
                    // Remembered so the same lambda survives recomposition; clearing focus turns
                    // focused false, which leads to the edit-complete log below.
                    val handleClearClick = remember { { focusManager.clearFocus() } }

                    // Reassigned on every recomposition, so the view model always holds the
                    // current composition's focus manager.
                    viewModel.clearAction = handleClearClick

                    // Starts empty; the launch query is applied once by the LaunchedEffect below.
                    var text by remember { mutableStateOf(TextFieldValue()) }
                    val hint = stringResource(StringResources.enter_search_word)

                    SearchBar(
                        searchText = text,
                        onSearchTextChanged = { newText ->
                            applyTextChange(text, newText) { text = it }
                        },
                        onBackPressed = { onBackPressed() },
                        onSubmitSearchText = { query -> submitSearchText(query, false) },
                        onSubmitBarcodeText = { barCode -> submitSearchText(barCode, true) },
                        hint = hint,
                        onClearSearchTerm = { logClearClick() },
                        interactionSource = interactionSource,
                        focusRequester = focusRequester,
                    )

                    // Runs once and places the cursor after the launch query. Going through
                    // applyTextChange also loads the first fragment: "shoe" gives autocomplete,
                    // while "" gives recommendations unless the skip flag is set.
                    LaunchedEffect(Unit) {
                        applyTextChange(
                            text,
                            TextFieldValue(
                                query,
                                TextRange(query.length),
                            ),
                        ) { text = it }
                    }

                    // Guards the first unfocused report. On first composition focused is false, so
                    // only initFocus flips. requestFocus then makes it true and logs edit start. A
                    // later loss of focus logs edit complete.
                    var initFocus by remember { mutableStateOf(false) }
                    val focused by interactionSource.collectIsFocusedAsState()
                    LaunchedEffect(key1 = focused) {
                        if (focused) {
                            logEditStart()
                        } else {
                            if (initFocus) logEditComplete() else initFocus = true
                        }
                    }

                    // Requests focus once when the bar enters composition. onDispose logs edit
                    // complete when the screen's content is torn down.
                    DisposableEffect(Unit) {
                        focusRequester.requestFocus()
                        onDispose {
                            logEditComplete()
                        }
                    }
                }
            }
        }
    }

    private fun startTextSearchResult(
        query: String,
        tab: ContentsTab? = null,
        categoryCode: String? = null,
    ) {
        // An explicit tab wins over the view model's tab id; the only caller here passes neither
        // tab nor category.
        val tabId = tab?.id ?: viewModel.tabId
        val intent = createTextSearchResultIntent.create(this, query, categoryCode, null, tabId, viewModel.selectedIndex)
        // The results activity's result goes back to whoever started this screen for a result,
        // because this screen finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
    }

    private fun logClearClick() = logEvent(
        this,
        LogEvent.LogEventName.UI_CLICK,
        bundleOf(
            "event_name_hint" to "search_term_clear",
            "ui_name" to "actionbar",
        ),
    )

    private fun logSearchClick(query: String) = logEvent(
        this,
        LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
        bundleOf(
            "ui_name" to "search_bar_search_btn",
            "method" to "search_term",
            "search_term" to query,
            "search_contents_option" to viewModel.tabId,
        ),
    )

    private fun logKeywordSearch(query: String) = logEvent(
        this,
        LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
        bundleOf(
            "ui_name" to "actionbar_search_key",
            "method" to "search_term",
            "search_term" to query,
            "search_contents_option" to viewModel.tabId,
        ),
    )

    private fun logEditComplete() = logEvent(
        this,
        LogEvent.LogEventName.UI_CLICK,
        bundleOf(
            "event_name_hint" to "search_term_edit_complete",
        ),
    )

    private fun logEditStart() = logEvent(
        this,
        LogEvent.LogEventName.UI_CLICK,
        bundleOf(
            "event_name_hint" to "search_term_edit_start",
        ),
    )

    /**
     * This screen gives the base class no toolbar.
     */
    override fun getToolbar(): Toolbar? {
        return null
    }

    override fun finish() {
        super.finish()
        // Called after finish so there is no exit animation; onCreate does the same for the enter
        // animation.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // The back event is logged after the default back handling has run.
        super.onBackPressed()

        logEvent(
            this,
            LogEvent.LogEventName.SCREEN_BACK,
            bundleOf("ui_name" to "back_btn"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        setContentView(binding.root)
        binding.root.applySystemBarsPadding()

        readIntentExtras()
        initTopBar()
    }

    private fun submitSearchText(
        text: String,
        byKeyboard: Boolean,
    ) {
        // Strips leading and trailing characters up to the space code, control characters
        // included, as Java's String.trim does.
        val query = text.trim { it <= ' ' }

        // An unchanged query only closes the screen, without logging. Example: launched with
        // "shoe", a submit of " shoe " trims to "shoe" and finishes. An empty submit also ends
        // here when the launch query was empty.
        if (query == this.query) {
            finish()
        } else {
            // Logged even for an empty query; in that case nothing is opened and the screen stays.
            if (byKeyboard) logKeywordSearch(query) else logSearchClick(query)

            if (query.isNotEmpty()) {
                startTextSearchResult(query)
                finish()
            }
        }
    }

    private fun applyTextChange(
        text: TextFieldValue,
        newText: TextFieldValue,
        onChanged: (TextFieldValue) -> Unit,
    ) {
        // A change to the selection alone, with the same text, drops the composition range; any
        // other change keeps the new value's composition.
        val composition =
            if (text.text == newText.text && text.selection != newText.selection) {
                null
            } else {
                newText.composition
            }

        // The fragment is swapped only when the text changed or the old text is blank. Moving the
        // cursor inside "shoe" skips it. The first call, from empty to "", still runs and loads
        // recommendations.
        if (!text.text.isBlank() && text.text ==
            newText.text
        ) {
            // do not anything
        } else {
            updateContentFragment(newText.text)
        }

        // The field state is updated whether or not the fragment was swapped.
        onChanged(newText.copy(composition = composition))
    }

    private fun updateContentFragment(keyword: String) {
        // Uses the same trimming as submit, so "   " counts as empty.
        val query = keyword.trim { it <= ' ' }

        if (query.isNotEmpty()) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R_id.content_container,
                    SearchProductAutocompleteFragment.newInstance(query),
                )
                .commit()
        } else {
            // With the skip flag set and a blank keyword, the container keeps whatever fragment it
            // already shows, such as the previous autocomplete.
            if (!isRecommendSkipped()) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R_id.content_container,
                        SearchProductRecommendFragment.newInstance(),
                    )
                    .commit()
            }
        }
    }

    companion object {
        /**
         * These keys tie the factory that writes the extras to the code above that reads them.
         */
        private const val EXTRA_QUERY = "extraQuery"
        private const val EXTRA_SKIP_RECOMMEND = "extraSkipRecommend"
        private const val EXTRA_TAB_ID = "extraTabId"
        private const val EXTRA_REQUEST_CODE = "extraRequestCode"
    }

    /**
     * Builds the intent that opens this screen. A null tab stores a null tab id, which
     * readIntentExtras replaces with ALL.
     */
    class TextSearchResultIntentFactory : ListingIntentFactory {
        override fun create(context: Context, query: String, skipRecommend: Boolean, tab: ContentsTab?, requestCode: Int?) =
            Intent(context, SearchSuggestionsActivity::class.java).apply {
                putExtra(EXTRA_QUERY, query)
                putExtra(EXTRA_SKIP_RECOMMEND, skipRecommend)
                putExtra(EXTRA_TAB_ID, tab?.id)
                putExtra(EXTRA_REQUEST_CODE, requestCode)
            }
    }
}
