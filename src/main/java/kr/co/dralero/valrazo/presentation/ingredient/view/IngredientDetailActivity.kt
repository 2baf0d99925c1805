/*
 * Shows a product's ingredient detail as three swipeable tabs (safety, purpose group, skin type)
 * under a toolbar with a help button and a Compose loading spinner. The intent extras written by
 * IntentFactory are read lazily and passed to the tab fragments and the view model. onResume
 * either runs the first load, which builds the tabs on success, or reloads state already held. A
 * suppression flag separates programmatic tab selection from user clicks, so only real clicks are
 * logged while every selection still sends a screen event.
 */
package kr.co.dralero.valrazo.presentation.ingredient.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.IngredientDetailBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientDetailViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName.UI_CLICK
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.util.initTabStyling
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.designsystem.component.loadingspinner.LoadingSpinnerState
import app.navigation.BrandIntentFactory
import app.navigation.PointIntentFactory
import resources.StringResources

@AndroidEntryPoint
class IngredientDetailActivity : Hilt_IngredientDetailActivity() {

    @Inject
    lateinit var createFaqIntent: PointIntentFactory

    private val viewModel: IngredientDetailViewModel by viewModels()

    private val binding: IngredientDetailBinding by lazy {
        IngredientDetailBinding.inflate(layoutInflater)
    }

    /**
     * Defaults to 0 when the extra is absent.
     */
    private val productId: Int by lazy { intent.getIntExtra("productId", 0) }

    private val subProductId: Int? by lazy {
        // A 0 is treated as no sub-product, so an intent without this extra yields null.
        intent.getIntExtra("subProductId", 0).takeIf { it != 0 }
    }

    private val clickedViewName: String? by lazy { intent.getStringExtra("clickedViewName") }

    private val showIngredientEdit: Boolean by lazy {
        // Defaults to true when the extra is absent, so the edit option shows unless a caller
        // turns it off.
        intent.getBooleanExtra("showIngredientEdit", true)
    }

    // Suppresses tab click logging while the initial tab is selected programmatically
    private var suppressTabCallback = true

    /**
     * Positions 0 to 2 match the three entries of tabTitleIds, so adding a title also needs a
     * branch here, or the else branch throws.
     */
    private val pagerAdapter = object : FragmentStateAdapter(this@IngredientDetailActivity) {
        override fun getItemCount(): Int = tabTitleIds.size
        override fun createFragment(position: Int): Fragment = when (position) {
            // Only the safety tab receives subProductId; the other two are built from productId
            // alone.
            0 -> IngredientDetailSafetyFragment.newInstance(productId, subProductId, showIngredientEdit)
            1 -> IngredientDetailPurposeGroupFragment.newInstance(productId, showIngredientEdit)
            2 -> IngredientDetailSkinTypeFragment.newInstance(productId, showIngredientEdit)
            else -> throw IllegalStateException("Not supported position : $position")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()
        setupToolbar()
        setupComposeSpinner()
    }

    override fun onResume() {
        super.onResume()
        // The first resume loads the data and builds the tabs. Later resumes keep the existing
        // tabs and only reload with the ingredients already held, so the listeners and adapter are
        // never attached twice. A recreated activity builds its tabs from the state already held.
        if (viewModel.uiState.value == null) {
            viewModel.load(
                productId = productId,
                subProductId = subProductId,
                onSuccess = { setupTabs(); restoreTabSelection() },
                onFailure = { showErrorDialog() }
            )
        } else {
            // A recreated activity has state but no adapter yet, so the tabs are built here. The
            // flag is cleared directly because restoreTabSelection is not run on this path, and
            // the pager keeps its own page.
            if (binding.viewPager.adapter == null) {
                setupTabs()
                suppressTabCallback = false
            }
            viewModel.reload(
                ingredients = viewModel.uiState.value!!.ingredients(),
                productId = productId,
                subProductId = subProductId,
                onSuccess = {  },
                onFailure = {  }
            )
        }
    }

    override fun getToolbar(): Toolbar {
        return binding.toolbar.toolbar
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }
//액션바 설정
    private fun setupToolbar() {
        binding.toolbar.apply {
            setupNavigation()
            setTitle("성분")
            setButtonClickListener(CustomToolbarWrapper.ButtonType.FAQ) {
                AnalyticsLogger.logEvent(
                    this@IngredientDetailActivity,
                    UI_CLICK,
                    bundleOf("event_name_hint" to "actionbar_help_btn")
                )
                startActivity(createFaqIntent.create(this@IngredientDetailActivity))
            }
        }
    }

    private fun showErrorDialog() {
        // Skips the dialog when the activity is already finishing, because its window may be going
        // away.
        if (isFinishing) {
            return
        }
        AlertDialogBuilder(this)
            .setTitle(StringResources.empty_state_api_error)
            .setMessage(StringResources.empty_state_retry_later)
            .setPositiveButton(StringResources.dialog_positive) { _, _, _ ->
                finish()
            }.create()
            .show()
    }

    /**
     * Maps the view the user tapped to a starting tab, for example "summary_purpose_group" to 1;
     * null or any unknown name opens tab 0.
     */
    private fun getTabPositions(clickedViewName: String?) = when (clickedViewName) {
        "summary_safe" -> 0
        "summary_purpose_group" -> 1
        "summary_skintype" -> 2
        else -> 0
    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            initTabStyling()

            // The listener is added before the mediator attaches, so selections made while the
            // tabs are filled also reach it. The flag, still true at that point, keeps those
            // selections from being logged as clicks.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab ?: return
                    // A screen event is sent for every selection, including programmatic ones;
                    // only the click log depends on the flag.
                    sendScreenTypeEvent(tab.position)
                    if(!suppressTabCallback) {
                        logTabEvent(tab.position)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }

        binding.viewPager.adapter = pagerAdapter

        // The mediator creates one tab per adapter item and keeps tab and page selection in sync,
        // titling each tab from tabTitleIds.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = getString(tabTitleIds[position])
        }.attach()
    }

    private fun setupComposeSpinner() {
        binding.spinner.setContent {
            val coroutineScope = rememberCoroutineScope()
            // The state is null until the LiveData emits, and null is handled as not loading.
            val loading = viewModel.loading.observeAsState()
            val loadingState = remember { LoadingSpinnerState() }

            LoadingSpinner(loadingState = loadingState,
                modifier = Modifier.fillMaxWidth())

            // Keyed on the loading value, so the effect restarts on each change and either shows
            // or hides the spinner.
            LaunchedEffect(loading.value) {
                if (loading.value == true) {
                    loadingState.show(coroutineScope)
                } else {
                    loadingState.hide()
                }
            }
        }
    }

    private fun logTabEvent(tabPosition: Int) {
        getTabNameByPosition(tabPosition)?.let {
            AnalyticsLogger.logEvent(this, UI_CLICK, bundleOf("ui_name" to it))
        }
    }

    private fun getTabNameByPosition(position: Int) = when (position) {
        0 -> "safety_tab"
        1 -> "purpose_group_tab"
        2 -> "skintype_tab"
        else -> null
    }

    /**
     * Setting the pager page makes the mediator select the matching tab, which fires
     * onTabSelected. Raising the flag around the call stops that selection being logged as a user
     * click. With no smooth scroll, the page is set at once.
     */
    private fun restoreTabSelection() {
        suppressTabCallback = true
        binding.viewPager.setCurrentItem(getTabPositions(clickedViewName), false)
        suppressTabCallback = false
    }

    private fun sendScreenTypeEvent(tabPosition: Int) {
        sendScreenEvent(bundleOf("screen_type" to getTypeByPosition(tabPosition)))
    }

    /**
     * Returns null for positions outside 0 to 2, and that null goes into the screen_type value as
     * it is.
     */
    private fun getTypeByPosition(position: Int) = when (position) {
        0 -> "safety"
        1 -> "purpose_group"
        2 -> "skintype"
        else -> null
    }

    /**
     * The extra keys written here must match the keys the lazy properties read, or those
     * properties fall back to their defaults.
     */
    class IntentFactory : BrandIntentFactory {
        override fun create(
            context: Context,
            productId: Int,
            subProductId: Int?,
            clickedViewName: String?,
            showIngredientEdit: Boolean
        ): Intent {
            return Intent(context, IngredientDetailActivity::class.java).apply {
                putExtra("productId", productId)
                putExtra("subProductId", subProductId)
                putExtra("clickedViewName", clickedViewName)
                putExtra("showIngredientEdit", showIngredientEdit)
            }
        }
    }

    companion object {
        private const val SCREEN_NAME = "product_ingredient_list"

        private val tabTitleIds = arrayOf(
            StringResources.ingredientdetailtab_safety,
            StringResources.ingredientdetailtab_purposegroup,
            StringResources.ingredientdetailtab_skintype,
        )
    }
}
