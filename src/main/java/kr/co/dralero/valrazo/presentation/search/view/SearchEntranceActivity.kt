/*
 * Hosts a search screen that switches between product search and ingredient search fragments,
 * chosen from a Compose toggle bar drawn into the toolbar container. The nested intent factory
 * stores a keyboard flag, an optional trend group and a tab index as extras. onCreate reads those
 * extras back in two places. setToolbarContent uses the tab index to seed the selected toggle.
 * handleIntentExtras may open the suggestions screen right away and passes the trend group to the
 * product fragment. Every toggle change and back press is logged as an analytics event.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import app.databinding.ActivitySearchEntranceBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.common.extension.hideKeyboardDelayed
import kr.co.dralero.valrazo.common.extension.isImeAnimating
import kr.co.dralero.valrazo.common.extension.isKeyboardShowing
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.search.ingredient_search.view.IngredientSearchEntranceFragment
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import app.navigation.ContentIntentFactory
import app.navigation.ListingIntentFactory

class SearchEntranceActivity : SearchEntranceHiltActivity() {

    companion object {
        /**
         * Sent as ui_name in the UI_CLICK event each time the user switches search method.
         */
        const val SEARCH_METHOD_TOGGLE_NAME = "search_method_toggle"
    }

    /**
     * The extra keys written here must match the literal keys read in handleIntentExtras and
     * setToolbarContent.
     */
    class SearchEntranceIntentFactory : ContentIntentFactory {
        override fun create(
            context: Context,
            showKeyboard: Boolean,
            searchTrendGroup: String?,
            toggle: ContentIntentFactory.ContentType
        ): Intent {
            return Intent(context, SearchEntranceActivity::class.java).apply {
                putExtra("showKeyboard", showKeyboard)
                putExtra("searchTrendGroup", searchTrendGroup)
                // Ingredient becomes index 1 and every other content type becomes 0, so the
                // integrated search tab opens unless ingredient search is asked for.
                putExtra("toggleIndex", if (toggle == ContentIntentFactory.ContentType.Ingredient) 1 else 0)
            }
        }
    }

    val binding: ActivitySearchEntranceBinding by lazy {
        ActivitySearchEntranceBinding.inflate(layoutInflater)
    }

    /**
     * Both fragments are created once with the activity and reused on each switch, so a trend
     * group set on productFragment survives later tab changes.
     */
    private val productFragment = SearchProductEntranceFragment.newInstance()
    private val ingredientFragment = IngredientSearchEntranceFragment()

    @Inject
    lateinit var createSearchSuggestionsIntent: ListingIntentFactory

    /**
     * The suggestions screen opens only when both conditions hold: toggleIndex 0 with showKeyboard
     * true starts it, while toggleIndex 1 with showKeyboard true starts nothing.
     */
    private fun handleIntentExtras() {
        val showKeyboard = intent.getBooleanExtra("showKeyboard", false)
        val toggleIndex = intent.getIntExtra("toggleIndex", 0)

        if (toggleIndex == 0 && showKeyboard) {
            val intent = createSearchSuggestionsIntent.create(this, "", false, null, null)
            startActivity(intent)
        }
        // A missing extra leaves the product fragment untouched.
        intent.getStringExtra("searchTrendGroup")?.let {
            productFragment.setSearchTrendGroup(it)
        }
    }

    override fun getToolbar(): Toolbar? = null

    fun setupToolbar() {
        setToolbarContent()
    }

    private fun showProductFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, productFragment)
            .commit()
    }

    private fun showIngredientFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, ingredientFragment)
            .commit()
    }

    /**
     * The intent index is read once here to seed the Compose state, and later selections live only
     * in that state.
     */
    fun setToolbarContent() {
        val toggleIndex = intent.getIntExtra("toggleIndex", 0)
        binding.toolbarContainer.setContent {
            val toggles = listOf(
                stringResource(R.string.integrated_search),
                stringResource(R.string.ingredient_search)
            )
            // remember keeps the selection across recompositions but not across activity
            // recreation, which restarts from the intent value.
            val selectedToggleIndex = remember { mutableIntStateOf(toggleIndex) }

            // Index 0 shows the product search, any other index the ingredient search
            LaunchedEffect(selectedToggleIndex.value) {
                // Keyed on the index, this runs on first composition to place the initial fragment
                // and again after each change, replacing the container content.
                when (selectedToggleIndex.value) {
                    0 -> showProductFragment()
                    else -> showIngredientFragment()
                }
            }

            SearchToggleBar(
                toggles = toggles,
                selectedIndex = selectedToggleIndex.value,
                onToggleClick = { index ->
                    if (index != selectedToggleIndex.value) {
                        if (!isKeyboardShowing() && !isImeAnimating()) {
                            hideKeyboardDelayed(20)
                        }
                        // Because of the index check above, tapping the tab that is already
                        // selected neither swaps fragments nor logs a click.
                        selectedToggleIndex.intValue = index
                        logUiClick()
                    }
                },
                onBackClick = { onBackPressed() }
            )
        }
    }

    /**
     * Both the system back action and the toggle bar's back arrow arrive here, so each back is
     * logged as SCREEN_BACK before the default handling.
     */
    override fun onBackPressed() {
        AnalyticsLogger.logEvent(this, LogEvent.LogEventName.SCREEN_BACK, bundleOf("ui_name" to "back_btn"))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This follows setContentView because the padding and the toolbar composition both work on
        // views under binding.root.
        binding.root.applySystemBarsPadding()
        setupToolbar()
        handleIntentExtras()
    }

    private fun logUiClick() {
        AnalyticsLogger.logEvent(
            this,
            LogEvent.LogEventName.UI_CLICK,
            bundleOf("ui_name" to SEARCH_METHOD_TOGGLE_NAME)
        )
    }
}
