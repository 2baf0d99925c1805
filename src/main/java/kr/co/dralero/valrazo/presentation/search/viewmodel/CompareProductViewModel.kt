/*
 * Backs a product comparison screen by keeping the compared products in an observable list,
 * turning taps on them into analytics events plus activity launches, and publishing a selection
 * event through LiveData. Activities are built by the four intent factories, which are lateinit,
 * so each must be assigned before any handler that uses it runs, or the access throws.
 * compareProducts maps the request models, subscribes to the repository and hands back a fresh
 * LiveData holding a Result. The nested binding adapters rebuild tag, keyword and ingredient-pair
 * views from scratch on every bind, and route ingredient-pair taps back to openRankingPage.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.DataState
import com.google.android.flexbox.FlexboxLayout
import compare.CompareProductRepository
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.compare.model.CompareProduct
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.retrofit.subscribeSingle
import kr.co.dralero.valrazo.common.extension.dpToPx
import mapper.toRequest
import model.IngredientPair
import model.KeywordItem
import model.ProductSummary
import model.toSummary
import app.navigation.BrandIntentFactory
import app.navigation.GoodsIntentFactory
import app.navigation.ProductListIntentFactory
import app.navigation.SortIntentFactory

class CompareProductViewModel(
    private val compareProductRepository: CompareProductRepository
) : BaseViewModel() {

    lateinit var createProductDetailIntent: GoodsIntentFactory
    lateinit var createProductReviewIntent: ProductListIntentFactory
    lateinit var createRankingIntent: SortIntentFactory
    lateinit var createIngredientDetailIntent: BrandIntentFactory

    /**
     * An observable list, so bound views follow clear and addAll; openProductReviews and
     * emitProductSelected read it by position, so their indexes must match its order.
     */
    val products: ObservableArrayList<ProductSummary> = ObservableArrayList()
    private val liveData = MutableLiveData<DataState<CompareViewEvent>>()

    val events: LiveData<DataState<CompareViewEvent>>
        get() = liveData

    /**
     * Refills the same list instance instead of replacing it, so observers already holding it see
     * a clear followed by one addAll; an empty argument leaves the list empty.
     */
    fun setProducts(products: List<ProductSummary>) {
        this.products.clear()
        this.products.addAll(products)
    }

    /**
     * Logs a product click tagged with ui_name "price", then opens the detail page; a null item
     * does nothing, not even the log.
     */
    fun onPriceProductClick(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                AnalyticsLogger.logEvent(
                    context = context,
                    eventName = LogEvent.LogEventName.PRODUCT_CLICK,
                    parameters = bundleOf(
                        "ui_name" to "price",
                        "item_type" to "product",
                        "item_id" to it.id
                    )
                )
                openProductDetail(view, it)
            }
        }
    }

    /**
     * Same flow as onPriceProductClick, but the logged bundle has no ui_name entry.
     */
    fun onProductClick(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let { model ->
                AnalyticsLogger.logEvent(
                    context = context,
                    eventName = LogEvent.LogEventName.PRODUCT_CLICK,
                    parameters = bundleOf(
                        "item_type" to "product",
                        "item_id" to model.id
                    )
                )
                openProductDetail(view, model)
            }
        }
    }

    /**
     * Behaves exactly like onSkinTypeSummaryClick: a null item is ignored, otherwise it logs a UI
     * click and opens ingredient detail with hint "summary_skintype".
     */
    fun onSkinTypeSummaryTap(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                logUiClick(context, "ingredient_summary_skintype")
                openIngredientDetail(context, it, "summary_skintype")
            }
        }
    }

    /**
     * Same log name and hint as onSkinTypeSummaryTap, so both entry points record and open the
     * same thing.
     */
    fun onSkinTypeSummaryPress(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                logUiClick(context, "ingredient_summary_skintype")
                openIngredientDetail(context, it, "summary_skintype")
            }
        }
    }

    /**
     * Logs "ingredient_summary_safety" but passes the hint "summary_safe", so the logged name and
     * the hint sent to the detail page differ.
     */
    fun onSafeSummaryTap(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                logUiClick(context, "ingredient_summary_safety")
                openIngredientDetail(context, it, "summary_safe")
            }
        }
    }

    /**
     * Same log name and hint as onSkinTypeSummaryTap and onSkinTypeSummaryPress.
     */
    fun onSkinTypeSummaryClick(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                logUiClick(context, "ingredient_summary_skintype")
                openIngredientDetail(context, it, "summary_skintype")
            }
        }
    }

    /**
     * Same as onSafeSummaryTap, with the same log name and hint.
     */
    fun onSafeSummaryClick(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                logUiClick(context, "ingredient_summary_safety")
                openIngredientDetail(context, it, "summary_safe")
            }
        }
    }

    /**
     * Logs the purpose-group summary click and opens ingredient detail with the matching hint.
     */
    fun onPurposeSummaryClick(view: View, item: ProductSummary?) {
        view.context.let { context ->
            item?.let {
                logUiClick(context, "ingredient_summary_purpose_group")
                openIngredientDetail(context, it, "summary_purpose_group")
            }
        }
    }

    /**
     * The index is read straight from products with no check, so an index outside the list throws
     * IndexOutOfBoundsException before anything launches.
     */
    fun openProductReviews(view: View, index: Int) {
        view.context.let { context ->
            val model = products[index]
            context.startActivity(createProductReviewIntent.create(context, model.id, null, false))
        }
    }

    /**
     * Builds the intent from the product's name and subId, not its id, unlike openProductReviews
     * and openIngredientDetail.
     */
    fun openProductDetail(view: View, item: ProductSummary) {
        view.context.let { context ->
            context.startActivity(createProductDetailIntent.createByName(context, item.name, item.subId, null, false))
        }
    }

    /**
     * Each call posts a new DataState through setValue, which LiveData allows only on the main
     * thread; the index must be within products.
     */
    fun emitProductSelected(index: Int) {
        val model = products[index]
        liveData.value = DataState(CompareViewEvent.ProductSelected(model))
    }

    fun openRankingPage(view: View, rankingId: Int, rankingSubId: Int) {
        view.context.let { context ->
            context.startActivity(createRankingIntent.create(context, rankingId, rankingSubId))
        }
    }

    /**
     * A subId of 0 is sent as null and any other value as-is, so subId 0 gives null and subId 5
     * gives 5.
     */
    fun openIngredientDetail(context: Context, item: ProductSummary, eventNameHint: String) {
        context.startActivity(
            createIngredientDetailIntent.create(
                context,
                item.id,
                if (item.subId == 0) null else item.subId,
                eventNameHint,
                false
            )
        )
    }

    /**
     * Every ingredient summary handler shares this fixed event_name_hint, so only uiName tells
     * their logs apart.
     */
    fun logUiClick(context: Context, uiName: String) {
        AnalyticsLogger.logEvent(
            context = context,
            eventName = LogEvent.LogEventName.UI_CLICK,
            parameters = bundleOf(
                "event_name_hint" to "product_ingredient_list_view",
                "ui_name" to uiName
            )
        )
    }

    /**
     * Returns a new LiveData on each call, with no reference kept in the view model, so the caller
     * must observe the returned instance. It holds no value until the repository call finishes. On
     * success each response is mapped to a summary; on failure the error is wrapped in
     * Result.failure.
     */
    fun compareProducts(
        products: List<CompareProduct>
    ): LiveData<Result<List<ProductSummary>>> {
        val liveData = MutableLiveData<Result<List<ProductSummary>>>()

        this.compareProductRepository.fetchCompareProducts(
            products = products.map { it.toRequest() }
        ).subscribeSingle(
            onSuccess = {
                liveData.value = Result.success(it.map { response -> response.toSummary() })
            },
            onError = { error ->
                liveData.value = Result.failure(error)
            }
        )

        return liveData
    }

    object CompareBindingAdapters {

        @JvmStatic
        fun bindCosmedicalTags(view: ViewGroup, list: List<String>?) {
            // Clearing first stops views from piling up when the same container is bound again; a
            // null or empty list leaves the container blank, with no placeholder.
            view.removeAllViews()
            list?.let {
                it.forEachIndexed { index, s ->
                    val context = view.context
                    val tv = TextView(context).apply {
                        layoutParams = FlexboxLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            context.dpToPx(16)
                        )
                        // Every tag except the last goes through compare_cosmedical_with_comma.
                        // For example, with ["A", "B", "C"], "A" and "B" are formatted and "C" is
                        // shown plain.
                        text =
                            if (index != it.size - 1) context.resources.getString(R.string.compare_cosmedical_with_comma, s)
                            else s
                        setTextColor(ContextCompat.getColor(context, R.color.warm_gray_3))
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    }

                    view.addView(tv)
                }
            }
        }

        @JvmStatic
        fun bindKeywordTags(view: ViewGroup, list: List<KeywordItem>?) {
            view.removeAllViews()
            list?.let {
                // An empty list shows the "-" placeholder, while a null list leaves the container
                // blank.
                if (it.isEmpty()) {
                    addEmptyPlaceholder(view)
                } else {
                    it.forEachIndexed { index, keywordItem ->
                        val context = view.context
                        val tv = TextView(context).apply {
                            layoutParams = FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                context.dpToPx(16)
                            )
                            text = context.resources.getString(R.string.keyword, keywordItem.keyword)
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        }

                        view.addView(tv)

                        if (index < 2) { // right margin only after the first two tags
                            // The cast holds because the params set above are
                            // FlexboxLayout.LayoutParams, a MarginLayoutParams subclass; the
                            // object is changed in place after addView.
                            val params = tv.layoutParams as ViewGroup.MarginLayoutParams
                            params.setMargins(0, 0, context.dpToPx(4), 0)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun bindIngredientPairs(view: ViewGroup, list: List<IngredientPair>?, viewModel: CompareProductViewModel) {
            view.removeAllViews()
            list?.let {
                if (it.isEmpty()) {
                    addEmptyPlaceholder(view)
                } else {
                    it.forEach { pair ->
                        val context = view.context
                        // A single params object is shared by both TextViews of a pair, so
                        // changing it changes the layout of both.
                        val params =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        val textViewName = TextView(context).apply {
                            setTextColor(ContextCompat.getColor(context, R.color.warm_gray_6))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                            text = pair.name
                            layoutParams = params
                            // Both the name and the value open the same ranking page for the pair.
                            setOnClickListener {
                                viewModel.openRankingPage(view, pair.rankingId, pair.rankingSubId)
                            }
                        }
                        val textViewValue = TextView(context).apply {
                            setTextColor(ContextCompat.getColor(context, R.color.primary90))
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                            text = pair.value
                            setTypeface(Typeface.DEFAULT_BOLD)
                            layoutParams = params
                            setOnClickListener {
                                viewModel.openRankingPage(view, pair.rankingId, pair.rankingSubId)
                            }
                        }
                        view.addView(textViewName)
                        view.addView(textViewValue)
                    }
                }
            }
        }

        @JvmStatic
        fun bindWeight(view: View, weight: Float) {
            view.apply {
                // Keeps the weight in range: 0 becomes 0.1, anything above 7 becomes 7, and other
                // values pass through, so 9.5 gives 7 and 3 gives 3. A negative value passes
                // through unchanged. Width is 0 so the weight sets the width inside a
                // LinearLayout, and the height is fixed at 8dp.
                when {
                    weight == 0f -> 0.1f
                    weight > 7f -> 7f
                    else -> weight
                }.let { fixedWeight ->
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        view.context.dpToPx(8),
                        fixedWeight
                    )
                }
            }
        }

        /**
         * Adds a single "-" line that is full width and 16dp tall; it is used when a keyword or
         * ingredient-pair list is empty.
         */
        fun addEmptyPlaceholder(view: ViewGroup) {
            val context = view.context
            val tv = TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    context.dpToPx(16)
                )
                text = "-"
                setTextColor(ContextCompat.getColor(context, R.color.warm_gray_6))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            }

            view.addView(tv)
        }
    }

    /**
     * ProductSelected is the only event, and it is sent from emitProductSelected.
     */
    sealed class CompareViewEvent {
        class ProductSelected(val model: ProductSummary) : CompareViewEvent()
    }
}
