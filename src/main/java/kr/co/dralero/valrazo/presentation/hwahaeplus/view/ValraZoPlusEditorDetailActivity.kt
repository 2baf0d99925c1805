/*
 * Shows one editor's profile header above a paged grid of content items, and lets the user
 * subscribe or unsubscribe and open an item. onCreate and onNewIntent both read the Editor from
 * the intent into EditorViewModel, wire the views, then fetch the first page. Scrolling fetches
 * later pages through PagingScrollListener, gated by the shared isLoading and isLastPage flags. A
 * subscription change is requested from the view model and applied to the local Editor only after
 * a successful response, while any load or subscribe failure restarts the app.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contents.HwahaePlusContent as ContentItem
import app.databinding.ActivityEditorDetailBinding
import kr.co.dralero.valrazo.common.extension.dp
import kr.co.dralero.valrazo.data.hwahaeplus.model.Editor
import kr.co.dralero.valrazo.presentation.common.custom.CommunityFilter
import kr.co.dralero.valrazo.presentation.common.custom.PagingScrollListener
import kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.BeautyOnReadViewModel
import kr.co.dralero.valrazo.presentation.hwahaeplus.viewmodel.EditorViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundPadding
import kr.co.dralero.valrazo.presentation.view.CustomToolbarWrapper
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.CreateValraZoPlusContentIntent
import app.navigation.EditorIntentFactory
import resources.StringResources
import ui.onFailure
import ui.onSuccess

class ValraZoPlusEditorDetailActivity : ValraZoPlusBaseActivity() {

    /**
     * Only receives read events for opened items; its results are not observed here.
     */
    private val detailViewModel by viewModels<BeautyOnReadViewModel>()
    val editorViewModel by viewModels<EditorViewModel>()
    /**
     * Must be assigned before any content item is clicked, since onItemClick reads it.
     */
    lateinit var createValraZoPlusContentIntent: CreateValraZoPlusContentIntent

    /**
     * Lazy, so inflation happens on first access, which is setContentView in onCreate.
     */
    val binding: ActivityEditorDetailBinding by lazy {
        ActivityEditorDetailBinding.inflate(layoutInflater)
    }

    /**
     * Set while a page request is in flight; it blocks both direct loadItems calls and the scroll
     * listener.
     */
    private var isLoading = false
    /**
     * Once true, the scroll listener stops asking for more pages.
     */
    private var isLastPage = false

    /**
     * from is the item offset passed to fetchEditors, and 0 asks for the first page. A call made
     * while a request is in flight returns at once, without showing a spinner.
     */
    fun loadItems(from: Int = 0) {
        if (isLoading) {
            return
        }
        isLoading = true
        val progressDialog = LoadingSpinner.show(this)

        editorViewModel.fetchEditors(from).observe(this) {
            // Cleared before the result is checked, so a failed load does not leave paging
            // blocked.
            isLoading = false
            progressDialog.dismiss()
            // A page of 37 items ends paging. A full page of 50 keeps it going, so one more
            // request follows, and it may return 0 items.
            it
                .onSuccess { items ->
                    // a page shorter than 50 items is the last one
                    isLastPage = items.size < 50
                }.onFailure {
                    AppRestarter.restart(this)
                }
        }
    }

    private fun loadEditorFromIntent(intent: Intent?) {
        // requireNotNull throws if the "extra_editor" parcel is missing, so the screen cannot run
        // without an Editor.
        editorViewModel.editor = requireNotNull(intent?.getParcelableExtra<Editor>("extra_editor"))

        // Tags the screen's analytics with the current editor's id.
        setScreenParams(bundleOf("screen_item_id" to editorViewModel.editor.id))
    }

    fun setupViews() {
        binding.viewModel = editorViewModel

        // The subscribe listener captures this Editor instance, and toggleSubscription reads the
        // same one from the view model.
        val editor = editorViewModel.editor
        binding.editorHeader.editor = editor
        binding.editorHeader.showSubscribe = !editor.isSubscribeHidden
        binding.editorHeader.onSubscribeClick = View.OnClickListener {
            // Logs only when the user is subscribing, not when unsubscribing.
            if (!editor.isSubscribed) {
                AnalyticsLogger.logEvent(
                    this,
                    LogEvent.LogEventName.CONTENT_EDITOR_SUBSCRIBE,
                    bundleOf(
                        "item_id" to editor.id
                    )
                )
            }
            toggleSubscription()
        }

        binding.recyclerView.run {
            adapter = ValraZoPlusContentAdapter(object : ValraZoPlusContentAdapter.ItemClickListener {
                override fun onItemClick(item: ContentItem, index: Int) {
                    // Records the read for this item before logging the view and opening the
                    // content screen.
                    detailViewModel.dispatchIntent(
                        BeautyOnReadViewModel.Intent.BeautyOnRead(
                            item.id
                        )
                    )
                    AnalyticsLogger.logEvent(
                        this@ValraZoPlusEditorDetailActivity,
                        LogEvent.LogEventName.CONTENT_VIEW,
                        bundleOf(
                            "index" to index,
                            "item_id" to item.id
                        )
                    )

                    startActivity(
                        createValraZoPlusContentIntent.create(
                            this@ValraZoPlusEditorDetailActivity,
                            item.id
                        )
                    )
                }
            }, null)
            addOnScrollListener(object : PagingScrollListener() {
                // No page is requested while one is loading or after a short page has arrived.
                override fun isLoadBlocked(): Boolean = isLoading || isLastPage

                override fun onLoadMore(from: Int) {
                    loadItems(from)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Assumes the grid uses a GridLayoutManager; any other layout manager throws
                    // ClassCastException here.
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The button appears as soon as the first item has scrolled out of view.
                    binding.scrollToTopButton.visibility = when {
                        firstVisibleItemPosition > 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                }
            })
        }
        binding.scrollToTopButton.setOnClickListener {
            with(binding.recyclerView) {
                // After the smooth scroll is started, scrollToPositionWithOffset puts position 0
                // at the top with zero offset.
                smoothScrollToPosition(0)
                (layoutManager as GridLayoutManager).scrollToPositionWithOffset(0, 0)
            }
        }
    }

    fun toggleSubscription() {
        val editor = editorViewModel.editor
        val progressDialog = LoadingSpinner.show(this)
        // Holds the target state, the inverse of the current one. If the editor is subscribed,
        // false is requested and the "off" toast is shown.
        val isSubscribed = !editor.isSubscribed

        editorViewModel
            .updateEditorState(
                editorId = editor.id,
                isSubscribed = isSubscribed
            )
            .observe(this) { result ->
                progressDialog.dismiss()
                result
                    .onSuccess { response ->
                        if (response.isSuccessful) {
                            // The local Editor changes only after the server confirms, so a failed
                            // request leaves the header unchanged.
                            editor.isSubscribed = isSubscribed
                            binding.editorHeader.editor = editor

                            val messageId = if (isSubscribed) {
                                StringResources.editorinformation_toastsubscribe_on
                            } else {
                                StringResources.editorinformation_toastsubscribe_off
                            }
                            ToastHelper.show(
                                this@ValraZoPlusEditorDetailActivity,
                                messageId
                            )
                        } else {
                            // An unsuccessful response is handled the same way as a failed call.
                            AppRestarter.restart(this@ValraZoPlusEditorDetailActivity)
                        }
                    }.onFailure {
                        AppRestarter.restart(this@ValraZoPlusEditorDetailActivity)
                    }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("editor_content_list")

        setContentView(binding.root)

        binding.root.applyBackgroundPadding()

        binding.toolbar.run {
            setTitle(StringResources.hwahaepluseditordetail)
            setUp()
        }
        // setupViews reads editorViewModel.editor, so the Editor must be loaded from the intent
        // first.
        loadEditorFromIntent(intent)
        setupViews()
        loadItems()

        // Added only in onCreate and not in onNewIntent, so spacing is not applied twice.
        binding.recyclerView.addItemDecoration(
            CommunityFilter(
                10.dp,
                8.dp
            )
        )

        // The emitted value is ignored; the header is re-bound from editorViewModel.editor on each
        // change.
        val editorLiveData = editorViewModel.observeEditor()
        editorLiveData.observe(this) {
            binding.editorHeader.editor = editorViewModel.editor
        }
    }

    /**
     * Reached when FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward. The new
     * Editor replaces the old one and items reload from offset 0.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        loadEditorFromIntent(intent)
        setupViews()
        loadItems()
    }

    override fun provideToolbar(): Toolbar {
        // Hands the base activity the inner Toolbar of the included toolbar layout.
        return binding.toolbar.toolbar
    }

    companion object

    class EditorDetailIntentFactory : EditorIntentFactory {
        override fun create(context: Context, editor: Editor): Intent {
            return Intent(context, ValraZoPlusEditorDetailActivity::class.java).apply {
                // Same key that loadEditorFromIntent reads back.
                putExtra("extra_editor", editor)
                // Reuses an existing instance of this screen instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        }
    }
}
