/*
 * Shows the product's review topics as a titled, sideways-scrolling row of buttons, added on top
 * of an inflated layout. Two view models shared with the activity do the work. When the product
 * detail live data emits, the fragment asks the review view model to load topics for that
 * product's id, and the Compose part observes the topics live data. Each topic button starts a
 * product list screen with the product id and the topic's name. The intent factory fields are
 * lateinit and must be set before any button is tapped.
 */
package kr.co.dralero.valrazo.presentation.productdetail.view.review.reviewTopic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentReviewTopicBinding
import app.navigation.ContextIntentFactory
import app.navigation.ProductListIntentFactory
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ProductDetailViewModel
import kr.co.dralero.valrazo.presentation.productdetail.viewmodel.ReviewIngredientViewModel
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker

/**
 * The product's review topics on its detail (what its reviews praise most); a tap opens the
 * product's reviews on that topic.
 */
class ReviewTopicFragment : Hilt_ReviewTopicFragment() {
    lateinit var contextIntentFactory: ContextIntentFactory
    lateinit var productListIntentFactory: ProductListIntentFactory
    lateinit var brazeTracker: BrazeTracker

    /**
     * Both view models are scoped to the activity, so the same instances are shared with other
     * fragments on the product detail screen.
     */
    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()
    private val reviewIngredientViewModel: ReviewIngredientViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentReviewTopicBinding.inflate(inflater, container, false)
        (binding.root as ViewGroup).addView(ComposeView(requireContext()).apply { setContent { MaterialTheme { Topics() } } })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every emission, including the latest value that is delivered again when the view
        // is re-created, so topics can be loaded again for the same product id.
        productDetailViewModel.productDetailLiveDataReadOnly.observe(viewLifecycleOwner) { reviewIngredientViewModel.loadTopics(it.product.id) }
    }

    @Composable
    private fun Topics() {
        // Starts as an empty list until the live data has a value, and an empty list draws
        // nothing.
        val topics by reviewIngredientViewModel.topics.observeAsState(emptyList())
        // This is read directly rather than observed, so this read alone does not trigger
        // recomposition; it is refreshed when the topics change.
        val productId = productDetailViewModel.productDetailLiveDataReadOnly.value?.product?.id
        // Without topics or a product id, the composable returns early and draws nothing.
        if (topics.isEmpty() || productId == null) return
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.pdreview_topics_title), style = MaterialTheme.typography.titleMedium)
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                topics.forEach { topic ->
                    TextButton(onClick = { startActivity(productListIntentFactory.create(requireContext(), productId, topic.name, false)) }) {
                        Text(topic.name)
                    }
                }
            }
        }
    }
}
