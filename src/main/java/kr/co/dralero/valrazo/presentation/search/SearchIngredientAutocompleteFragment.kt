/*
 * Shows autocomplete suggestions for an ingredient search and reports taps and scrolls to the
 * host, which must implement AutocompleteKeywordListener. newInstance packs the typed keyword and
 * the suggestion list into the arguments. onCreate reads them back, and onCreateView builds the
 * list adapter from them. A click passes the keyword, the position and the tapped SearchQuery to
 * the host, and every scroll-state change notifies it.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import app.R
import base.BaseFragment
import app.databinding.SearchIngredientAutocompleteBinding
import kr.co.dralero.valrazo.data.model.SearchQuery
import kr.co.dralero.valrazo.presentation.util.ArgumentBundleUtil
import kr.co.dralero.valrazo.presentation.util.ArgumentStore

class SearchIngredientAutocompleteFragment : BaseFragment(), AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    interface AutocompleteKeywordListener {
        fun onListScrolled()

        /**
         * keyword is the value given to newInstance, not the suggestion text; query is null when
         * no adapter exists.
         */
        fun onKeywordSelected(keyword: String?, position: Int, query: SearchQuery?)
    }

    private var binding: SearchIngredientAutocompleteBinding? = null
    private var listener: AutocompleteKeywordListener? = null
    private var adapter: SearchQueryAutocompleteAdapter? = null
    private var keyword: String? = null
    private var ingredientList: ArrayList<SearchQuery> = arrayListOf()

    /**
     * Returns null while detached; otherwise it stores the new adapter in the field that
     * onItemClick reads.
     */
    fun createAdapter(): SearchQueryAutocompleteAdapter? {
        val context = getContext() ?: return null
        adapter = SearchQueryAutocompleteAdapter(context, R.layout.item_search_query_autocomplete, ingredientList, keyword)
        return adapter
    }

    /**
     * Throws a RuntimeException if the host does not implement the listener interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AutocompleteKeywordListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnAutocompleteKeywordListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString(USER_KEYWORD)
            // The list is fetched from ArgumentStore under the key that newInstance handed to
            // ArgumentBundleUtil.put, not read straight from the bundle; anything that is not an
            // ArrayList becomes an empty list.
            val list = ArgumentStore[INGREDIENT_LIST]
            ingredientList = list as? ArrayList<SearchQuery> ?: arrayListOf()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = SearchIngredientAutocompleteBinding.inflate(inflater, container, false).also { binding = it }
        b.listView.apply {
            // This fragment serves as both scroll and click listener for the list.
            setOnScrollListener(this@SearchIngredientAutocompleteFragment)
            onItemClickListener = this@SearchIngredientAutocompleteFragment
            adapter = createAdapter()
        }
        return b.root
    }

    /**
     * With the listener cleared, any later click or scroll callback does nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        listener?.run {
            onKeywordSelected(keyword, position, adapter?.getItem(position) as SearchQuery?)
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        listener?.run {
            onListScrolled()
        }
    }

    /**
     * Required by the interface; the scroll position is not tracked.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        return
    }

    companion object {
        private const val USER_KEYWORD = "userKeyword"
        private const val INGREDIENT_LIST = "ingredientList"

        /**
         * Use this instead of the constructor so the keyword and the list reach onCreate through
         * the arguments.
         */
        fun newInstance(userKeyword: String?, ingredientList: ArrayList<SearchQuery>?): SearchIngredientAutocompleteFragment {
            return SearchIngredientAutocompleteFragment().apply {
                arguments = Bundle().also { b ->
                    b.putString(USER_KEYWORD, userKeyword)
                    ArgumentBundleUtil.put(b, INGREDIENT_LIST, ingredientList)
                }
            }
        }
    }
}
