/*
 * Builds a plain view hierarchy for writing a sample goods review. A vertical list is added to the
 * bound root and holds, in order, a header, a spinner and later either a product row or an error
 * text. `onCreate` asks `getProductGoodsPairUseCase` for the pair behind the id extra and
 * subscribes to the returned single. Success replaces the spinner with the product's name and a
 * button that opens its review form; failure replaces it with an error text. The subscription is
 * kept in `loading` so that `onDestroy` can dispose it.
 */
package kr.co.dralero.valrazo.presentation.sample.view.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.ActivitySampleGoodsReviewWriteBinding
import app.databinding.ItemSampleGoodsReviewWriteHeaderBinding
import app.databinding.ItemSampleGoodsReviewWriteProductBinding
import app.databinding.SampleGoodsReviewWriteLoadingBinding
import app.navigation.OptionalIntentFactory
import io.reactivex.disposables.Disposable
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.domain.productdetail.usecase.GetProductGoodsPairUseCase
import rxutil.toV2
import schedulers.applySchedulers

/**
 * Writing the review of a sample goods (the link sample_goods_review?id=, the sample goods' id):
 * the header, then the product that the sample goods sells, whose button opens the review form
 * for it. Goods that can't be loaded show the error.
 */
class SampleGoodsReviewWriteActivity : HiltSampleGoodsReviewWriteBase() {

    /** The review form of a product (by its encrypted id). */
    lateinit var createReviewWriteIntent: OptionalIntentFactory

    lateinit var getProductGoodsPairUseCase: GetProductGoodsPairUseCase

    /**
     * Stays null when the use case returns no single, in which case `onDestroy` has nothing to
     * dispose.
     */
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("sample_goods_review_write")
        val binding = ActivitySampleGoodsReviewWriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Children added with `attachToParent` true are appended in call order, which puts the
        // header above the spinner and the later row below them.
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        (binding.root as ViewGroup).addView(list)
        // Inflated straight into `list` as its first child.
        val header = ItemSampleGoodsReviewWriteHeaderBinding.inflate(layoutInflater, list, true)
        (header.root as ViewGroup).addView(TextView(this).apply { setText(R.string.sample_review_write_title) })
        // The spinner is only hidden, never removed, so later rows still come after it.
        val spinner = SampleGoodsReviewWriteLoadingBinding.inflate(layoutInflater, list, true)
        (spinner.root as ViewGroup).addView(ProgressBar(this))
        // A missing id extra reads as 0. If the use case gives back null, the method returns here
        // with the spinner left showing and nothing subscribed.
        val single = getProductGoodsPairUseCase.getGoodsProductsPair(null, intent.getIntExtra(EXTRA_ID, 0), null) ?: return
        // Keeping the `Disposable` lets `onDestroy` cut the subscription, so neither callback
        // touches views of a finished activity.
        loading = single.toV2().applySchedulers().subscribe({ pair ->
            spinner.root.visibility = View.GONE
            // Appended after the hidden spinner, so it shows directly under the header.
            val row = ItemSampleGoodsReviewWriteProductBinding.inflate(layoutInflater, list, true).root as ViewGroup
            row.addView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = pair.product.name })
                addView(Button(context).apply {
                    setText(R.string.sample_review_write_button)
                    // The form is chosen by the product's encrypted id; the last two arguments are
                    // passed as null.
                    setOnClickListener { startActivity(createReviewWriteIntent.build(this@SampleGoodsReviewWriteActivity, pair.product.encryptedId, null, null)) }
                })
            })
        }, {
            // Also hidden on failure; the error text then goes to the end of the list.
            spinner.root.visibility = View.GONE
            list.addView(TextView(this).apply { setText(R.string.sample_review_write_failed) })
        })
    }

    override fun onDestroy() {
        // Disposing before `super.onDestroy()` stops any pending callback from reaching the views
        // being torn down.
        loading?.dispose()
        super.onDestroy()
    }

    class IntentFactory : navigation.SampleGoodsReviewWriteIntentFactory {
        /**
         * The id written here is the one `onCreate` reads back under the same key.
         */
        override fun create(context: Context, id: Int): Intent =
            Intent(context, SampleGoodsReviewWriteActivity::class.java).putExtra(EXTRA_ID, id)
    }

    companion object {
        /**
         * Shared by `IntentFactory` and `onCreate`, so the extra is written and read under one
         * key.
         */
        const val EXTRA_ID = "id"
    }
}
