/*
 * Lets the user pick from one pack group's ingredients. The list is filled from `searchRepository`
 * with every row checked. The Apply button keeps the checked rows in list order. If no activity
 * asked for a result, it opens the ingredient search result for their names; otherwise it returns
 * them to the caller and finishes. `ingredients` and the list rows share positions, so row i is
 * `ingredients[i]`.
 */
package kr.co.dralero.valrazo.presentation.search

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import app.navigation.IngredientIntentFactory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import repository.SearchRepository
import rx.applySchedulers

/**
 * An ingredient filter: the ingredients of one pack group ("packGroupName", titled "folderName"),
 * all picked at first. Applying hands the picked ones back to a caller that asked for a result
 * ("folderId", "folderName", "ingredientIds", "ingredientNames"); opened for no result, it shows the
 * products that hold them (the ingredient search result).
 */
class IngredientFilterActivity : Hilt_IngredientFilterActivity() {

    lateinit var searchRepository: SearchRepository

    lateinit var createIngredientSearchResultIntent: IngredientIntentFactory

    /**
     * Empty until the load succeeds; `apply` relies on it lining up with the list positions.
     */
    private var ingredients: List<LegacyIngredientDto> = emptyList()

    /**
     * Multiple choice lets `apply` read each row's checked state.
     */
    private val list by lazy { ListView(this).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE } }

    override fun getScreenName(): String = "ingredient_filter"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller's `folderName` is both the screen's title and one of the returned extras.
        title = intent.getStringExtra("folderName")
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The zero height with weight 1 gives the list all the space above the button.
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                setText(R.string.ingredient_filter_apply)
                setOnClickListener { apply() }
            })
        })
        // A missing group name is sent as "". Only a success handler is passed.
        searchRepository.getIngredientsByGroup(intent.getStringExtra("packGroupName").orEmpty())
            .applySchedulers()
            .subscribeSingle({ loaded ->
                ingredients = loaded
                // Rows show names in the loaded order, keeping positions aligned with
                // `ingredients`.
                list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, loaded.map { it.name })
                // Every row starts checked, so Apply with no changes picks the whole group.
                loaded.indices.forEach { list.setItemChecked(it, true) }
            })
    }

    private fun apply() {
        // For example, with three loaded ingredients and the second unchecked, the first and third
        // are picked. Before loading, nothing is picked.
        val picked = ingredients.filterIndexed { index, _ -> list.isItemChecked(index) }
        // With nothing picked, the button does nothing.
        if (picked.isEmpty()) return
        // Names are joined with commas, for example "A,B"; the same string is used for the search
        // and for the result.
        val names = picked.joinToString(",") { it.name }
        // No calling activity means the screen was started without asking for a result.
        if (callingActivity == null) {
            // This screen stays open behind the search result.
            startActivity(createIngredientSearchResultIntent.createByName(this, names, true, ""))
            return
        }
        // `folderId` is passed back as read, or 0 when the caller gave none; ids and names keep
        // the same order.
        setResult(RESULT_OK, Intent()
            .putExtra("folderId", intent.getIntExtra("folderId", 0))
            .putExtra("folderName", intent.getStringExtra("folderName"))
            .putExtra("ingredientIds", picked.map { it.id }.toIntArray())
            .putExtra("ingredientNames", names))
        // Finishing hands the result to the caller.
        finish()
    }
}
