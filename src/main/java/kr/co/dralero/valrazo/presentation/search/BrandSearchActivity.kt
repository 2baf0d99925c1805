/*
 * Searches brands as the user types. Each text change calls `search` with the trimmed text.
 * `search` drops the previous request's job and clears the list, then starts one coroutine per
 * keyword. That coroutine fetches brands, turns them into `BrandListAdapter` items and shows the
 * empty text when none came back. A list tap starts the brand page with the id kept as the item's
 * code.
 */
package kr.co.dralero.valrazo.presentation.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.databinding.ActivityBrandSearchBinding
import app.navigation.IntIntentFactoryC
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R

/**
 * Brand search: the brands whose name holds the typed keyword (`search/brands`), listed with
 * [BrandListAdapter]; a tap opens the brand's page.
 */
class BrandSearchActivity : Hilt_BrandSearchActivity() {

    lateinit var intIntentFactoryC: IntIntentFactoryC

    lateinit var apiService: ApiService

    private val binding by lazy { ActivityBrandSearchBinding.inflate(layoutInflater) }

    private val adapter by lazy { BrandListAdapter(this) }

    /**
     * The only in-flight search; replaced on every keystroke.
     */
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val list = findViewById<ListView>(R.id.brand_search_list)
        list.adapter = adapter
        // `code` holds the brand id as text (see the mapping in `search`), so `toInt` turns it
        // back into the id.
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(intIntentFactoryC.create(this, adapter.getItem(position).code.toInt()))
        }
        // Trimming turns a whitespace-only input into "", which only clears the list.
        findViewById<EditText>(R.id.brand_search_input).doAfterTextChanged { search(it.toString().trim()) }
    }

    /** A blank keyword clears the list; a failed search shows no brand. */
    fun search(keyword: String) {
        // Cancelling first means an older, slower response can't add its brands after a newer
        // keyword's.
        searchJob?.cancel()
        adapter.clearItems()
        val empty = findViewById<TextView>(R.id.brand_search_empty)
        empty.visibility = View.GONE
        if (keyword.isEmpty()) return
        searchJob = lifecycleScope.launch {
            // One request per keyword with the arguments shown; any failure becomes an empty list,
            // which then shows the empty text.
            val brands = runCatching { apiService.searchBrands(0, 20, null, keyword).body }.getOrNull().orEmpty()
            // `runCatching` also catches the cancellation of a superseded job. This check stops
            // such a job before it writes into the list.
            ensureActive()
            adapter.addItems(brands.map {
                // The first argument is 1 when the brand has an image URL and 0 when it is null or
                // empty; a missing English name becomes "".
                BrandListAdapter.BrandItem(if (it.imageUrl.isNullOrEmpty()) 0 else 1, it.id.toString(), it.name, it.nameEn.orEmpty(), it.imageUrl)
            })
            empty.visibility = if (brands.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
