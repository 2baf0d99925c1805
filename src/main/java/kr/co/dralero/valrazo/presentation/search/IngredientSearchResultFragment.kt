/*
 * Shows paged ingredient search results in a ListView and opens an ingredient's detail screen when
 * a row is tapped. setupResultList installs the listeners and an empty adapter. loadIngredients
 * then asks the repository for a page for searchKeyword and appends it on the main thread.
 * Scrolling to the end requests the next page with false, and a caller starting a new search
 * passes true to clear the list first. The loading flag and searchGeneration are shared by these
 * paths, which keeps page requests from overlapping and drops stale replies.
 */
package kr.co.dralero.valrazo.presentation.search

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.dictionary.IngredientDictionaryAdapter
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientChipViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.retrofit.subscribe
import kr.co.dralero.valrazo.presentation.search.view.IngredientDictionaryActivity
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.EventIntentFactory
import repository.SearchRepository

@AndroidEntryPoint
class IngredientSearchResultFragment : Hilt_IngredientSearchResultFragment() {

    @Inject
    lateinit var ingredientRepository: SearchRepository

    /**
     * Read when each request is made and shown in the no-result message, so set it before calling
     * loadIngredients(true).
     */
    var searchKeyword: String = ""

    /**
     * Set while a page is being fetched, and left set after an empty page arrives, which stops
     * scroll paging until a later reply has items or a request fails.
     */
    private var loading = false
    private var deleteLastResult = false
    /**
     * Raised on each fresh search; every request keeps a copy and ignores its reply if the value
     * has changed. Example: search A captures 1, a new search raises it to 2, so A's late reply is
     * discarded.
     */
    private var searchGeneration = 0

    @Inject
    lateinit var createIngredientInfoIntent: EventIntentFactory
    private val viewModel by viewModels<IngredientChipViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_search_ingredient_result, container, false)
        setupResultList(view)
        return view
    }

    fun setupResultList(view: View) {
        val listView = view.findViewById<ListView>(R.id.ingre_dic_search_result) ?: return
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val dto = parent.adapter.getItem(position) as LegacyIngredientDto
                // Updates the chip view model, logs the view event and hides the keyboard before
                // the detail screen starts.
                viewModel.onIngredientClick(dto.id)
                AnalyticsLogger.logEvent(
                    listView.context,
                    LogEvent.LogEventName.INGREDIENT_VIEW,
                    bundleOf(
                        "item_id" to dto.id
                    )
                )
                val activity = activity
                if (activity is IngredientDictionaryActivity) {
                    activity.hideKeyboard()
                }

                startActivity(
                    createIngredientInfoIntent.create(
                        listView.context,
                        dto.id,
                        dto.name
                    )
                )
            }
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (activity is IngredientDictionaryActivity) {
                    (activity as IngredientDictionaryActivity).hideKeyboard()
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Fetches the next page only when the last row is visible, the list is longer than
                // the screen, it has items and no request is pending. Example: first 10, visible
                // 10, total 20 gives 20 >= 20 and 10 != 20, so a page loads.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount != totalItemCount && view.adapter.count > 0 && !loading) {
                    loadIngredients(false)
                }
            }
        })
        val adapter = IngredientDictionaryAdapter(ArrayList())
        listView.adapter = adapter
    }

    fun loadIngredients(deleteLastResult: Boolean) {
        val adapter =
            view?.findViewById<ListView>(R.id.ingre_dic_search_result)?.adapter ?: return
        if (adapter is IngredientDictionaryAdapter) {
            // Set before the request starts, so scroll events that fire while it runs cannot start
            // a second one.
            loading = true
            this.deleteLastResult = deleteLastResult
            if (deleteLastResult) {
                searchGeneration++
                adapter.clearItems()
            }
            val generation = searchGeneration
            val activity = activity
            activity?.let {
                val progress = LoadingSpinner.show(it)
                // The adapter's item count is the offset: 0 right after a clear, 20 once twenty
                // rows are shown. doFinally dismisses the spinner on success and on error.
                val request = ingredientRepository.searchIngredients(searchKeyword, adapter.count)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { progress.dismiss() }
                subscribe(request, { data ->
                    if (generation != searchGeneration) return@subscribe
                    // An empty page means there is nothing more to load
                    loading = data.isEmpty()
                    // The no-result message appears only when the first page of a fresh search is
                    // empty; an empty later page only stops paging. The keyword is HTML-escaped
                    // before it goes into the markup.
                    if (data.isEmpty() && deleteLastResult) {
                        val tv = view?.findViewById<TextView>(R.id.ingre_dic_search_no_result_text)
                        tv?.text = Html.fromHtml("<font color='#1cbaba'><b>${TextUtils.htmlEncode(searchKeyword)}</b></font> 에 대한 검색결과가 없어요:(")
                        val container = view?.findViewById<LinearLayout>(R.id.ingre_dic_search_no_result_container)
                        container?.visibility = View.VISIBLE
                    } else {
                        // The list is looked up again because the view may be gone when the reply
                        // arrives, in which case the page is dropped.
                        val adapter =
                            (view?.findViewById<ListView>(R.id.ingre_dic_search_result)?.adapter as? IngredientDictionaryAdapter) ?: return@subscribe
                        view?.findViewById<LinearLayout>(R.id.ingre_dic_search_no_result_container)?.visibility = View.GONE

                        adapter.addItems(data)
                        adapter.notifyDataSetChanged()
                    }
                }) {
                    // A failure in the current search clears loading, so scrolling can retry, and
                    // shows an error dialog.
                    if (generation != searchGeneration) return@subscribe
                    loading = false
                    AlertDialogBuilder(
                        requireContext()
                    ).setMessage(getString(R.string.data_receive_fail)).show()
                }
            }
        }
    }


}
