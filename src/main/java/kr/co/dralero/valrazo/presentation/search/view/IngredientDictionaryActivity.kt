/*
 * Switches a container below a search field between the dictionary entrance and an ingredient
 * result fragment as the trimmed text changes. The field and container are built in code and added
 * to the inflated root. Empty text shows a new entrance; other text hands the keyword to the
 * result fragment, reusing the one already shown.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import app.databinding.ActivityIngredientDictionaryBinding
import app.navigation.ContextIntentFactoryN
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.presentation.search.IngredientDictionaryEntranceFragment
import kr.co.dralero.valrazo.presentation.search.IngredientSearchResultFragment
import kr.co.dralero.valrazo.presentation.util.AppRestarter

/**
 * The ingredient dictionary: its entrance (the dictionary's pages) while the search field is
 * empty, the ingredients whose name holds the typed text while it is not.
 */
@AndroidEntryPoint
class IngredientDictionaryActivity : IngredientDictionaryHiltActivity() {

    lateinit var userDataManager: UserDataManager

    private val binding by lazy { ActivityIngredientDictionaryBinding.inflate(layoutInflater) }

    /**
     * The FrameLayout made in onCreate takes this id; show and search find fragments by it.
     */
    private val containerId = R.id.ingredient_dictionary_container

    override fun getScreenName(): String = "ingredient_dictionary"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val searchField = EditText(this).apply { setHint(R.string.ingredient_dictionary_search_hint) }
        column.addView(searchField)
        column.addView(FrameLayout(this).apply { id = containerId }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        (binding.root as ViewGroup).addView(column)
        // Only on a first start; after recreation the fragment manager restores the fragment that
        // was shown.
        if (savedInstanceState == null) show(IngredientDictionaryEntranceFragment())
        searchField.doAfterTextChanged { text -> search(text?.toString().orEmpty().trim()) }
    }

    private fun search(keyword: String) {
        if (keyword.isEmpty()) {
            show(IngredientDictionaryEntranceFragment())
            return
        }
        // Reuses the result fragment already shown, so typing more letters keeps it; otherwise a
        // new one is shown at once.
        val results = supportFragmentManager.findFragmentById(containerId) as? IngredientSearchResultFragment
            ?: IngredientSearchResultFragment().also { show(it) }
        results.searchKeyword = keyword
        // If the fragment has no view yet, a one-shot callback waits for that fragment's view,
        // unregisters itself, then loads.
        if (results.view != null) results.loadIngredients(true)
        else supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, v: android.view.View, savedInstanceState: Bundle?) {
                if (f !== results) return
                fm.unregisterFragmentLifecycleCallbacks(this)
                results.loadIngredients(true)
            }
        }, false)
    }

    private fun show(fragment: androidx.fragment.app.Fragment) {
        // commitNow makes the fragment current before returning, so findFragmentById in search
        // already sees it.
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
    }

    fun hideKeyboard() = AppRestarter.hideKeyboard(this)

    class IntentFactory : ContextIntentFactoryN {
        override fun create(context: Context): Intent = Intent(context, IngredientDictionaryActivity::class.java)
    }
}
