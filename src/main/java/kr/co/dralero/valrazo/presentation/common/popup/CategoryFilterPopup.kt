package kr.co.dralero.valrazo.presentation.common.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kr.co.dralero.valrazo.data.category.repo.CategoryRepository
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import ri.Category

/**
 * The award products' category filter: "all" and the categories in which the award of
 * [setSelectedIndex] has winners (read when it shows); the current category is marked, and a tapped
 * one goes to the listener and closes the popup. A failed load offers "all" alone.
 */
class CategoryFilterPopup(
    context: Context,
    @Suppress("UNUSED_PARAMETER") productRepository: ProductRepository,
    private val categoryRepository: CategoryRepository,
) : Dialog(context) {

    interface OnCategorySelectedListener {
        fun onCategorySelected(category: Category)
    }

    private var listener: OnCategorySelectedListener? = null
    private var awardIndex = 0
    private var categoryCode = ""
    private var loading: Disposable? = null
    private val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        setContentView(ScrollView(context).apply { addView(column) })
        setOnDismissListener { loading?.dispose() }
    }

    fun setListener(listener: OnCategorySelectedListener) {
        this.listener = listener
    }

    fun setSelectedIndex(awardIndex: Int) {
        this.awardIndex = awardIndex
    }

    fun setCategoryCode(code: String) {
        categoryCode = code
    }

    override fun show() {
        super.show()
        val all = Category("", context.getString(kr.co.dralero.valrazo.R.string.award_category_all))
        render(listOf(all))
        loading?.dispose()
        loading = categoryRepository.getAwardCategories(awardIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categories -> render(listOf(all) + categories.mapNotNull { c -> c.code?.let { Category(it, c.name ?: it) } }) },
                { render(listOf(all)) },
            )
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun render(categories: List<Category>) {
        column.removeAllViews()
        categories.forEach { category ->
            column.addView(TextView(context).apply {
                text = category.name
                gravity = Gravity.CENTER_VERTICAL
                minHeight = dp(48)
                setPadding(dp(20), 0, dp(20), 0)
                if (category.code == categoryCode) setTypeface(typeface, Typeface.BOLD)
                setOnClickListener {
                    listener?.onCategorySelected(category)
                    dismiss()
                }
            })
        }
    }
}
