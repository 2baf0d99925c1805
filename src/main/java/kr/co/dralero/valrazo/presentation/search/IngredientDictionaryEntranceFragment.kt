/*
 * Shows the ingredient dictionary's entrance as a vertical column of three tappable texts. Each
 * row is built by `entry` from a title and a function that makes the target intent. That function
 * runs only when the row is tapped, and then the activity is started.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.user.UserDataManager
import kr.co.dralero.valrazo.presentation.dictionary.DICContentAllergyActivity
import kr.co.dralero.valrazo.presentation.dictionary.DICContentCosmedicalActivity
import kr.co.dralero.valrazo.presentation.dictionary.DICContentEWGActivity

/** The ingredient dictionary's entrance: its pages (allergy ingredients, functional ingredients, the EWG grades). */
@AndroidEntryPoint
class IngredientDictionaryEntranceFragment : Hilt_IngredientDictionaryEntranceFragment() {

    lateinit var userData: UserDataManager

    override fun getScreenName(): String = "ingredient_dictionary_entrance"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The allergy and functional-ingredient pages are opened with a plain explicit intent.
            addView(entry(R.string.ingredient_allergy) { Intent(it, DICContentAllergyActivity::class.java) })
            addView(entry(R.string.functional_ingredient) { Intent(it, DICContentCosmedicalActivity::class.java) })
            // The EWG page is opened through its own `IntentFactory`.
            addView(entry(R.string.ewg_grade) { DICContentEWGActivity.IntentFactory().create(it) })
        }

    /**
     * Padding is in pixels. The intent is built from the row's context at each tap, not when the
     * row is created.
     */
    private fun entry(title: Int, intent: (android.content.Context) -> Intent) = TextView(requireContext()).apply {
        setText(title)
        setPadding(24, 24, 24, 24)
        setOnClickListener { startActivity(intent(context)) }
    }
}
