/*
 * Shows the ingredients of the "allergy" group in a list under an HTML title and a grey
 * description header row. onCreate starts the repository load behind a loading spinner, adds the
 * header and installs a click handler. The adapter is only set once the load succeeds. A tap on an
 * ingredient notifies the view model, logs an analytics event and opens that ingredient's detail
 * screen through the injected intent factory.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import javax.inject.Inject
import rx.applySchedulers
import kr.co.dralero.valrazo.common.extension.dp
import kr.co.dralero.valrazo.data.ingredient.model.LegacyIngredientDto
import kr.co.dralero.valrazo.data.user.UserRepositoryImpl
import kr.co.dralero.valrazo.presentation.ingredient.viewmodel.IngredientChipViewModel
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import app.navigation.EventIntentFactory
import repository.SearchRepository
import app.databinding.DicContentAllergyBinding
import zn.R

class DICContentAllergyActivity : BaseToolbarActivity() {

    @Inject
    lateinit var userRepository: UserRepositoryImpl

    @Inject
    lateinit var ingredientRepository: SearchRepository

    @Inject
    lateinit var createIngredientInfoIntent: EventIntentFactory

    private val viewModel by viewModels<IngredientChipViewModel>()

    /**
     * Inflated from the activity's layoutInflater on first access and reused for the activity's
     * whole lifetime.
     */
    private val binding by lazy { DicContentAllergyBinding.inflate(layoutInflater) }

    /**
     * A plain TextView built in code to sit above the list rows; its text is assigned in onCreate,
     * which is the first access and so builds it.
     */
    private val headerView by lazy {
        val view = TextView(this)
        view.layoutParams = AbsListView.LayoutParams(
            AbsListView.LayoutParams.MATCH_PARENT,
            AbsListView.LayoutParams.WRAP_CONTENT
        )
        // Adds 2dp of extra line spacing, converted to pixels for the current display, and leaves
        // the spacing multiplier at 1.0.
        view.setLineSpacing(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, view.resources.displayMetrics),
            1.0f
        )
        view.setPadding(8.dp, 0, 8.dp, 18.dp)
        view.setTextColor(Color.parseColor("#999999"))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f)
        return@lazy view
    }

    private var screenName = "ingredient_dictionary_allergy"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundAndImePadding()

        binding.toolbarWrapper.apply {
            setupNavigation()
            setTitle(R.string.ingredient_allergy)
        }

        binding.title.text = Html.fromHtml(getString(R.string.ingredient_allergy_title))
        headerView.text =
            Html.fromHtml(getString(R.string.ingredient_allergy_description))


        // The spinner is dismissed in doFinally, so it closes after either a successful load or an
        // error.
        val progress = LoadingSpinner.show(this)
        (ingredientRepository
            .getIngredientsByGroup("allergy")
            .applySchedulers()
            .doFinally { progress.dismiss() })
            .subscribeSingle(
                { allergyIngredientDtos ->
                    binding.ingredients.adapter = AllergyIngredientAdapter(allergyIngredientDtos, true)
                    // RESULT_OK is set only after the list has loaded; a failed load goes to
                    // AppRestarter.restart instead of setting a result.
                    setResult(Activity.RESULT_OK)
                },
                onError = { AppRestarter.restart(this) }
            )

        // The header is added as non-selectable, so taps on the description are not treated as
        // items. With a header present, the ListView wraps the adapter and row positions shift by
        // one.
        binding.ingredients.addHeaderView(headerView, null, false)
        binding.ingredients.onItemClickListener =
            OnItemClickListener { parent: AdapterView<*>?, v: View?, position: Int, id: Long ->
                val itemAdapter = parent?.adapter as? ListAdapter ?: return@OnItemClickListener
                val currentItem = (itemAdapter.getItem(position) as? LegacyIngredientDto)
                    ?: return@OnItemClickListener

                viewModel.onIngredientClick(currentItem.id)
                AnalyticsLogger.logEvent(
                    this,
                    LogEventName.INGREDIENT_VIEW,
                    bundleOf("item_id" to currentItem.id)
                )
                // The detail screen receives both the id and the name of the tapped ingredient.
                startActivity(
                    createIngredientInfoIntent.create(
                        this,
                        currentItem.id,
                        currentItem.name
                    )
                )
            }
    }

    override fun provideScreenName(): String = screenName

    override fun provideToolbar(): Toolbar? = binding.toolbarWrapper.toolbar
}
