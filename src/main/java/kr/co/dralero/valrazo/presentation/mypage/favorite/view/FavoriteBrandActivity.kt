/*
 * Shows the signed-in user's favorite brands as a paged list and lets the user open a brand, start
 * a brand search, or enter an edit mode to delete selected or all favorites. Each resume clears
 * the adapter, shows a spinner and asks the view model to reload; the spinner is dismissed when
 * paging data or a logout event arrives. Edit mode swaps the toolbar label, hides the search
 * button, shows the delete bar and enables selection in the adapter. It is left on back press, on
 * pause and after a successful delete. A failed or false delete result restarts the app.
 */
package kr.co.dralero.valrazo.presentation.mypage.favorite.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DividerItemDecoration
import brand.FavoriteBrand
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.log.logEvent
import kr.co.dralero.valrazo.presentation.mypage.favorite.viewmodel.FavoriteBrandViewModel
import kr.co.dralero.valrazo.presentation.search.BrandSearchActivity
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.CreateFavoriteBrandIntent as FavoriteBrandIntent
import app.navigation.IntIntentFactoryC
import app.databinding.ActivityFavoriteBrandBinding
import zn.R

/**
 * The toolbar button, the adapter and the delete bar all read or flip isEditMode through
 * toggleEditMode, so the flag and the visible controls stay in step.
 */
class FavoriteBrandActivity : ProviderScope(), View.OnClickListener {

    companion object

    private val binding: ActivityFavoriteBrandBinding by lazy {
        ActivityFavoriteBrandBinding.inflate(layoutInflater)
    }

    override val screenName = "brand_favorites"

    private val viewModel: FavoriteBrandViewModel by viewModels()

    private val adapter by lazy {
        FavoriteBrandAdapter { brand ->
            openBrand(brand)
        }
    }

    /**
     * True while selection and the delete bar are shown; toggleEditMode is the only method that
     * flips it.
     */
    private var isEditMode = false

    /**
     * Stays null if onCreate returns early for a missing user, so every use goes through a safe
     * call.
     */
    private var loadingSpinner: LoadingSpinner? = null

    @Inject
    lateinit var createBrandIntent: IntIntentFactoryC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundPadding()

        // Set by FavoriteBrandIntentFactory below; it only changes the toolbar title.
        val isToSearch = intent.getBooleanExtra(
            "extraFromSearch",
            false
        )
        val title = if (isToSearch) "즐겨찾는 브랜드 제품검색" else "즐겨찾는 브랜드"
        binding.toolbarWrapper.run {
            setTitle(title)
            setupNavigation()
            setRightTextButton(
                "편집",
                Color.parseColor("#5e6666"),
                0F,
                editClickListener()
            )
        }

        val user = viewModel.currentUser
        // With no current user the app restarts and the rest of setup is skipped. onResume still
        // calls loadBrands, which then skips the spinner because it was never created.
        if (user == null) {
            AppRestarter.restart(this)
            return
        }

        LoadingSpinner.create(this).also {
            loadingSpinner = it
        }

        // Each emission replaces the list and hides the spinner shown by loadBrands.
        viewModel.pagingBrands.observe(this) {
            submitPagingData(it)
        }

        viewModel.logoutEvent.observe(this) {
            onLogoutEvent(it)
        }

        lifecycleScope.launchWhenCreated {
            // The empty view shows only once a refresh has finished, appending has reached its end
            // and the adapter still holds zero items. This keeps it hidden while the first page is
            // loading.
            adapter.loadStateFlow.collect { loadState ->
                binding.emptyView.isVisible =
                    loadState.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    adapter.itemCount == 0
            }
        }

        isEditMode = false

        binding.searchButton.setOnClickListener(this)
        binding.editLayout.root.isVisible = false
        binding.editLayout.deleteAllButton.setOnClickListener(this)
        binding.editLayout.deleteSelectedButton.setOnClickListener(this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                binding.recyclerView.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                ContextCompat.getDrawable(
                    binding.recyclerView.context,
                    R.drawable.line_coolgray2_1dp
                )?.let {
                    setDrawable(it)
                }
            }
        )

        binding.titleText.text = HtmlCompat.fromHtml(
            getString(R.string.search_favorite_brand),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Runs on every resume, so returning from a brand or from search always shows a freshly loaded
     * list.
     */
    private fun loadBrands() {
        adapter.clear()

        loadingSpinner?.show()

        viewModel.loadFavorites()
    }

    /**
     * Both buttons share one listener. On "yes" the tag picks the delete action, and a tag other
     * than the two handled ones does nothing.
     */
    private fun createConfirmDialog(message: String, deleteTag: String): AlertDialog {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    when (deleteTag) {
                        "deleteAll" -> deleteAllBrands()
                        "deleteSelection" -> deleteSelectedBrands()
                    }
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.cancel()
                }
            }
        }
        return AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton("예", listener)
            .setNegativeButton("아니요", listener)
            .create()
    }

    private fun deleteAllBrands() {
        // A new LiveData is observed on each call, and the result is handled by onDeleteAllResult.
        viewModel.deleteAllFavorites().observe(this) {
            onDeleteAllResult(it)
        }
    }

    private fun deleteSelectedBrands() {
        // With nothing selected a toast is shown and no delete request is made.
        if (adapter.selectedItems.isEmpty()) {
            ToastHelper.show(this, "삭제할 브랜드를 선택해주세요")
            return
        }

        val ids = adapter.selectedItems.map { it.id }
        viewModel.deleteFavorites(ids).observe(this) {
            onDeleteSelectedResult(it)
        }
    }

    /**
     * A true success leaves edit mode if it is on. A false success or any failure restarts the
     * app. In every case the adapter's selection is refreshed afterwards.
     */
    private fun onDeleteAllResult(result: Result<Boolean>) {
        result.onSuccess {
            if (it) {
                if (isEditMode) {
                    toggleEditMode()
                }
            } else {
                AppRestarter.restart(this)
            }
        }

        result.onFailure {
            AppRestarter.restart(this)
        }

        adapter.refreshSelection()
    }

    /**
     * Follows the same rules as onDeleteAllResult, but for the result of deleting the selected
     * IDs.
     */
    private fun onDeleteSelectedResult(result: Result<Boolean>) {
        result.onSuccess {
            if (it) {
                if (isEditMode) {
                    toggleEditMode()
                }
            } else {
                AppRestarter.restart(this)
            }
        }

        result.onFailure {
            AppRestarter.restart(this)
        }

        adapter.refreshSelection()
    }

    private fun submitPagingData(pagingData: PagingData<FavoriteBrand>) {
        loadingSpinner?.dismiss()

        adapter.submitItems(lifecycle, pagingData)
    }

    private fun onLogoutEvent(loggedOut: Boolean) {
        loadingSpinner?.dismiss()

        if (loggedOut) {
            AppRestarter.restart(this)
        }
    }

    private var selectionRequest = 0
    override fun onNewIntent(intent: Intent) {
        // Stores the extra from the newest delivered intent, or 0 when the extra is absent.
        selectionRequest = intent.getIntExtra("selectionRequest", 0)
        super.onNewIntent(intent)
    }

    /**
     * A new listener is built each time the toolbar button is set, and every one of them routes to
     * toggleEditMode.
     */
    private fun editClickListener() = View.OnClickListener {
        toggleEditMode()
    }

    private fun openBrand(brand: FavoriteBrand) {
        // brand_view log
        startActivity(createBrandIntent.create(this, brand.id))
        logEvent(
            LogEvent.LogEventName.BRAND_VIEW,
            bundleOf(
                "item_id" to brand.id
            )
        )
    }

    private fun toggleEditMode() {
        // Entering edit mode is refused on an empty list, but leaving it is always allowed. With
        // itemCount 0 and isEditMode true, the mode still switches off.
        if (adapter.itemCount == 0 && !isEditMode) {
            return
        }

        isEditMode = !isEditMode

        if (isEditMode) {
            binding.toolbarWrapper.setRightTextButton(
                "완료",
                Color.parseColor("#5e6666"),
                0F,
                editClickListener()
            )
            binding.searchButton.isVisible = false
            binding.editLayout.root.isVisible = true
        } else {
            binding.toolbarWrapper.setRightTextButton(
                "편집",
                Color.parseColor("#5e6666"),
                0F,
                editClickListener()
            )
            binding.searchButton.isVisible = true
            binding.editLayout.root.isVisible = false
        }

        // Selection in the adapter follows the mode, so leaving edit mode also turns off item
        // selection.
        adapter.isSelectionEnabled = isEditMode
    }

    override fun onBackPressed() {
        // Back first closes edit mode; only a second press leaves the screen.
        if (isEditMode) {
            toggleEditMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        when (view) {
            binding.searchButton -> {
                // brand_search_begin
                openBrandSearch()
                logEvent(
                    LogEvent.LogEventName.UI_CLICK,
                    bundleOf(
                        "event_name_hint" to "brand_search_begin",
                        "ui_name" to "search_btn"
                    )
                )
            }

            binding.editLayout.deleteAllButton -> {
                // The delete buttons act only while the edit bar is visible.
                if (binding.editLayout.root.isVisible) {
                    createConfirmDialog("전체 브랜드를 삭제할까요?", "deleteAll").show()
                }
            }

            binding.editLayout.deleteSelectedButton -> {
                if (binding.editLayout.root.isVisible) {
                    createConfirmDialog("선택한 브랜드를 삭제할까요?", "deleteSelection").show()
                }
            }
        }
    }

    override fun onPause() {
        // Closes edit mode before pausing, so the reload in onResume always starts in normal mode.
        if (isEditMode) {
            toggleEditMode()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        loadBrands()
    }

    private fun openBrandSearch() {
        val intent = Intent(this, BrandSearchActivity::class.java)
        startActivity(intent)
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    /**
     * Builds the launch intent and sets the "extraFromSearch" flag that onCreate uses to choose
     * the title.
     */
    class FavoriteBrandIntentFactory : FavoriteBrandIntent {
        override fun create(context: Context, fromSearch: Boolean): Intent {
            val intent = Intent(context, FavoriteBrandActivity::class.java)
            intent.putExtra("extraFromSearch", fromSearch)
            return intent
        }
    }
}
