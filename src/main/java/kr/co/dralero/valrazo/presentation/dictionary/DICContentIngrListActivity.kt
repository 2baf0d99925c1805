/*
 * Shows one dictionary group's ingredients in a plain ListView: onCreate fetches the group named
 * by the intent, fills the list when the single response arrives, and routes each tap to that
 * ingredient's information page.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.os.Bundle
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import app.api.ApiClient
import kr.co.dralero.valrazo.presentation.ingredient.view.IngredientInfoWebActivity
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import rx.applySchedulers

/**
 * The ingredients of one dictionary group ("selectedGroupTag", e.g. the functional page's sunscreen
 * group) under the title "activityTitle"; a tap opens the ingredient's information page.
 */
class DICContentIngrListActivity : BaseScreenActivity() {

    private val list by lazy { ListView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(list)
        title = intent.getStringExtra("activityTitle")
        // A missing group tag is sent as an empty string, and a null body becomes an empty list,
        // which leaves the list empty.
        ApiClient.apiService().getIngredientsByGroup(intent.getStringExtra("selectedGroupTag").orEmpty())
            .map { it.body.orEmpty() }
            .applySchedulers()
            .subscribeSingle({ ingredients ->
                list.adapter = AllergyIngredientAdapter(ingredients, true)
                // The listener indexes the same list the adapter was built from, so a position
                // maps straight to its ingredient.
                list.setOnItemClickListener { _, _, position, _ ->
                    val ingredient = ingredients[position]
                    startActivity(IngredientInfoWebActivity.IntentFactory().create(this, ingredient.id, ingredient.name))
                }
            })
    }

    override fun provideToolbar(): Toolbar? = null

    /**
     * Without a content type tag, the name ends at the underscore.
     */
    override fun provideScreenName(): String = "ingredient_dictionary_" + intent.getStringExtra("contentTypeTag").orEmpty()
}
