/*
 * Runs a search screen: a Compose search bar sits above a fragment container that starts on the
 * recently viewed list and swaps in an autocomplete fragment as the user types. The request code
 * read from the launching intent is kept in the shared view model. It is passed to the recently
 * viewed fragment and also used as the request code when search results are opened. The fragment
 * back stack holds at most the one autocomplete entry, and the search bar text is cleared whenever
 * that stack empties. For certain request codes, results from child screens are relayed back to
 * the caller with encryptedProductId. Focus, search, clear and back actions are each logged to
 * analytics.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.app.Activity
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import contents.ContentsTab
import app.databinding.SearchRecentlyViewedBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchTabViewModel
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.compose.search_bar.SearchBarType1Normal
import navigation.IntIntentFactory
import app.navigation.SearchFilterIntentFactory

class SearchRecentlyViewedActivity : SearchRecentlyViewedHiltActivity() {
    private val viewModel: SearchTabViewModel by viewModels()

    private val binding by lazy { SearchRecentlyViewedBinding.inflate(layoutInflater) }

    @Inject
    lateinit var createTextSearchResultIntent: SearchFilterIntentFactory

    @Inject
    lateinit var searchProvider: IntIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        // Must run before setupViews, because showRecentlyViewedFragment reads
        // viewModel.selectedIndex when it builds the fragment.
        applyRequestCode()
        setupViews()
    }

    private fun applyRequestCode() {
        // Falls back to -1 when the extra is absent, and that value is later used as the request
        // code in launchTextSearchResult. Android returns no result for a negative request code.
        viewModel.selectedIndex = intent.getIntExtra("extraRequestCode", -1)
    }

    private fun setupViews() {
        setSearchToolbar()
        showRecentlyViewedFragment()
    }

    /**
     * The only caller passes just the keyword, so tab and scanResult stay null here.
     */
    private fun launchTextSearchResult(keyword: String, tab: ContentsTab? = null, scanResult: String? = null) {
        startActivityForResult(
            createTextSearchResultIntent.create(
                activity = this,
                searchKeyword = keyword,
                scanResult = scanResult,
                tabIdx = tab?.id,
                mRequestCode = viewModel.selectedIndex
            ),
            viewModel.selectedIndex
        )
    }

    companion object {
        /**
         * Sent as search_contents_option with both search analytics events.
         */
        private val searchContentsOption = ContentsTab.ALL.id
    }

    /**
     * Returns null because the bar is composed inside binding.searchToolbar rather than being an
     * appcompat Toolbar.
     */
    override fun getToolbar(): Toolbar? = null

    @OptIn(ExperimentalMaterialApi::class)
    private fun setSearchToolbar() = binding.searchToolbar.setContent {
        CompositionLocalProvider(
            LocalRippleConfiguration provides null,
            LocalIndication provides ripple(color = Color(0xFFFFFF))
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            val focusManager = LocalFocusManager.current

            // Remembered, so the same lambda instance is kept across recompositions. The
            // back-stack listener calls it through viewModel.clearAction to drop keyboard focus.
            val clearSearchBarFocus = remember { { focusManager.clearFocus() } }

            // Reassigned on every recomposition. The view model therefore holds the lambda for the
            // current focus manager.
            viewModel.clearAction = clearSearchBarFocus

            var text by remember { mutableStateOf(TextFieldValue()) }

            SearchBarType1Normal(
                value = text,
                onValueChange = { newText ->
                    // clear composition when cursor changed manually
                    val textChanged = text.text != newText.text
                    val selectionChanged = text.selection != newText.selection
                    val compositionAccepted = newText.composition
                    val newComposition = if (!textChanged && selectionChanged) {
                        // Only the cursor moved and the text stayed the same, so the pending IME
                        // composition is dropped. For example, with "abc" still in place and the
                        // cursor tapped from 3 to 1, composition becomes null.
                        null
                    } else {
                        compositionAccepted
                    }

                    if (newText.text.isBlank() || text.text != newText.text) {
                        // A blank value still reaches showSearchAutocomplete, but it trims to
                        // empty there and does nothing. Clearing the field therefore leaves the
                        // current fragment in place.
                        showSearchAutocomplete(newText.text)
                    }

                    text = newText.copy(
                        composition = newComposition
                    )
                },
                onBackClick = ::onBackPressed,
                onSearchClick = { performSearch(false, it) },
                onActionKeyClick = { performSearch(true, it) },
                guideText = stringResource(id = R.string.enter_search_word),
                interactionSource = interactionSource,
                onFilterInit = ::logClearClick
            )

            // Registered once for this composition. When the back stack drops to zero, meaning the
            // recently viewed list is showing again, the text is reset and focus is cleared.
            LaunchedEffect(Unit) {
                supportFragmentManager.addOnBackStackChangedListener {
                    if (supportFragmentManager.backStackEntryCount == 0) {
                        text = TextFieldValue()
                        viewModel.clearAction.invoke()
                    }
                }
            }

            // Skips the first unfocused emission so that edit complete is not logged at start.
            // Trace: the first value false sets initFocus true, focus gained logs start, and focus
            // lost then logs complete.
            var initFocus by remember { mutableStateOf(false) }

            val isFocused by interactionSource.collectIsFocusedAsState()
            LaunchedEffect(isFocused) {
                if (isFocused) {
                    logEditStart()
                } else if (initFocus) {
                    logEditComplete()
                } else {
                    initFocus = true
                }
            }

            DisposableEffect(Unit) {
                // Logs edit complete when the bar leaves composition, whether or not it was
                // focused.
                onDispose { logEditComplete() }
            }
        }
    }

    private fun performSearch(fromKeyboard: Boolean, keyword: String) {
        // Strips leading and trailing spaces and control characters, meaning every char at or
        // below ' '.
        val trimmedKeyword = keyword.trim { it <= ' ' }

        // The search event is logged even when the trimmed keyword is empty.
        if (fromKeyboard) {
            logActionbarSearchKey(trimmedKeyword)
        } else {
            logSearchButtonClick(trimmedKeyword)
        }

        if (trimmedKeyword.isNotEmpty()) {
            launchTextSearchResult(trimmedKeyword)
            // If autocomplete is showing, this pops it back to the list. Otherwise it finishes the
            // activity. Either way it also logs a SCREEN_BACK event.
            onBackPressed()
        }
    }

    private fun logClearClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "search_term_clear",
                "ui_name" to "actionbar"
            )
        )
    }

    private fun logSearchButtonClick(keyword: String) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
            bundleOf(
                "ui_name" to "search_bar_search_btn",
                "method" to "search_term",
                "search_term" to keyword,
                "search_contents_option" to searchContentsOption
            )
        )
    }

    private fun logActionbarSearchKey(keyword: String) {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.PRODUCT_SEARCH_RESULT_VIEW,
            bundleOf(
                "ui_name" to "actionbar_search_key",
                "method" to "search_term",
                "search_term" to keyword,
                "search_contents_option" to searchContentsOption
            )
        )
    }

    private fun logEditComplete() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "search_term_edit_complete"
            )
        )
    }

    private fun logEditStart() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "event_name_hint" to "search_term_edit_start"
            )
        )
    }

    private fun showSearchAutocomplete(text: String) {
        val searchWord = text.trim { it <= ' ' }
        if (searchWord.isNotEmpty()) {
            // The same tag is used as the fragment tag and as the back-stack entry name.
            val transactionTag = SearchProductAutocompleteFragment.toString()
            // Only one autocomplete entry is kept on the back stack. Later keystrokes pop the
            // previous entry before adding the new one, so one back press returns to the recently
            // viewed list no matter how many characters were typed.
            val isPopped = supportFragmentManager.backStackEntryCount > 0
            if (isPopped) {
                // The pop is queued and runs before the transaction committed below, because
                // FragmentManager executes pending operations in order.
                supportFragmentManager.popBackStack()
            }
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_container,
                    SearchProductAutocompleteFragment.newInstance(searchWord, false),
                    transactionTag
                ).addToBackStack(transactionTag)
                .commit()
        }
    }

    private fun showRecentlyViewedFragment() {
        // Added without addToBackStack, so this fragment is the base that an empty back stack
        // returns to.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.content_container,
                SearchProductRecentlyViewedFragment.newInstance(viewModel.selectedIndex)
            )
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result with no extras is ignored.
            val extras = data.extras ?: return
            when (requestCode) {
                // When the child screen returns encryptedProductId, this screen passes it on
                // unchanged (possibly null) as its own result and closes. Other request codes are
                // ignored.
                89, 91, 92, 93 -> {
                    val encryptedProductId = extras.getString("encryptedProductId")
                    val intent = Intent()
                    intent.putExtra("encryptedProductId", encryptedProductId)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The pop is immediate, so the back-stack listener runs at once and clears the search
            // text. With an empty stack, super finishes the activity instead. The back event is
            // logged in both cases.
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }

        AnalyticsLogger.logEvent(
            context = this,
            eventName = LogEvent.LogEventName.SCREEN_BACK,
            parameters = bundleOf("ui_name" to "back_btn")
        )
    }
}
