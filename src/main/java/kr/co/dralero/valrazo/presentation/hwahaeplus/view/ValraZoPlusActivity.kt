/*
 * Shows a paged list of beauty contents for one collection and opens a content when its row is
 * tapped. onCreate reads the collection from the intent, stacks the toolbar over a RecyclerView,
 * and fetches the first page. After that, the scroll listener calls loadItems for each further
 * page. isLoading and isLastPage are the shared guard that both the listener and loadItems check.
 * The adapter's item count serves as the request offset, and each page is appended to the adapter.
 */
package kr.co.dralero.valrazo.presentation.hwahaeplus.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import app.navigation.CreateValraZoPlusContentIntent
import app.navigation.CreateValraZoPlusIntent
import contents.HwahaePlusContent
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.hwahaeplus.model.AllCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.EditorCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.ThemeCollection
import kr.co.dralero.valrazo.data.hwahaeplus.model.ValraZoPlusCollection
import kr.co.dralero.valrazo.presentation.common.custom.PagingScrollListener

/**
 * The beauty contents' list (the plus screen; `CreateValraZoPlusIntent`): the contents of a collection
 * (all of them, an editor's or a theme's; `GET hwahaeplus/contents`), a page at a time as the list
 * scrolls; a tap opens the content.
 */
class ValraZoPlusActivity : ValraZoPlusBaseActivity() {
    /**
     * Read only inside the row tap handler; if it is still unset when a row is tapped, Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var createValraZoPlusContentIntent: CreateValraZoPlusContentIntent

    private val topBar by lazy { Toolbar(this) }
    /**
     * No ad listener is passed, so the adapter's adListener is null; a tap opens the content
     * screen with the tapped item's id.
     */
    private val adapter = ValraZoPlusContentAdapter(object : ValraZoPlusContentAdapter.ItemClickListener {
        override fun onItemClick(item: HwahaePlusContent, index: Int) {
            startActivity(createValraZoPlusContentIntent.create(this@ValraZoPlusActivity, item.id))
        }
    }, null)
    /**
     * Placeholder until onCreate; a missing extra, or an extra of another type, keeps all
     * contents.
     */
    private var collection: ValraZoPlusCollection = AllCollection()
    private var isLoading = false
    /**
     * Once true it never resets, so no further page is requested for the life of the screen.
     */
    private var isLastPage = false

    override fun provideToolbar(): Toolbar = topBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collection = intent.getSerializableExtra(EXTRA_COLLECTION) as? ValraZoPlusCollection ?: AllCollection()
        topBar.title = getString(R.string.hwahaeplus_list_title)
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ValraZoPlusActivity)
            adapter = this@ValraZoPlusActivity.adapter
            addOnScrollListener(object : PagingScrollListener() {
                // Stops the listener while a request is running or after the last page has
                // arrived.
                override fun isLoadBlocked(): Boolean = isLoading || isLastPage

                override fun onLoadMore(itemCount: Int) = loadItems()
            })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(topBar)
            addView(list)
        })
        loadItems()
    }

    private fun loadItems() {
        // Repeats the listener's check, so the first call from onCreate and later scroll calls
        // cannot overlap.
        if (isLoading || isLastPage) return
        isLoading = true
        // A theme collection gives (themeId, null), an editor collection gives (null, editorId),
        // and all contents gives (null, null).
        val (themeId, editorId) = when (val shown = collection) {
            is ThemeCollection -> shown.themeId to null
            is EditorCollection -> null to shown.editorId
            is AllCollection -> null to null
        }
        lifecycleScope.launch {
            try {
                // The offset is the number of rows already shown: after two full pages it is 40.
                // The request runs on the io scheduler, and the coroutine resumes on
                // lifecycleScope's main thread.
                val page = ApiClient.apiService().getValrazoPlusContents(adapter.itemCount, themeId, editorId)
                    .subscribeOn(Schedulers.io()).await()
                // A page of 20 items leaves more to load; a page of 7, or an empty page, marks the
                // end.
                isLastPage = page.size < PAGE_SIZE
                adapter.items.addAll(page)
                // The start index is the new count minus the page size: 40 rows plus 20 gives 60,
                // so rows are inserted from 40.
                adapter.notifyItemRangeInserted(adapter.itemCount - page.size, page.size)
            } catch (e: Exception) {
                // A failure leaves isLastPage unchanged, so the next scroll retries from the same
                // offset.
                Toast.makeText(this@ValraZoPlusActivity, R.string.network_error_message, Toast.LENGTH_SHORT).show()
            } finally {
                // Runs on success and on failure alike; without it a failed request would block
                // every later load.
                isLoading = false
            }
        }
    }

    /** The list of all contents, or with [create]'s collection the collection's. */
    class IntentFactory : CreateValraZoPlusIntent {
        override fun create(context: Context): Intent = Intent(context, ValraZoPlusActivity::class.java)

        /**
         * Stores the collection under EXTRA_COLLECTION, the key onCreate reads back.
         */
        override fun create(context: Context, collection: ValraZoPlusCollection): Intent =
            create(context).putExtra(EXTRA_COLLECTION, collection)
    }

    companion object {
        const val EXTRA_COLLECTION = "collection"
        /**
         * A page shorter than this is treated as the last page.
         */
        private const val PAGE_SIZE = 20
    }
}
