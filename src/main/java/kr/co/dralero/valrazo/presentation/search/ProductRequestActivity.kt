/*
 * Collects a request for a product in a Compose form laid over the bound layout, checks it on the
 * device, asks the product repository whether the name may be requested, and then sends it through
 * the view model. Compose state fields hold the typed values, the chosen category code, the
 * message shown and the sending flag. The form reads these fields and its handlers write them.
 * Categories load once in onCreate, and their radio rows appear when they arrive. submit runs the
 * local check, then isRequestable, then send, and each error path ends in fail.
 */
package kr.co.dralero.valrazo.presentation.search

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityProductRequestBinding
import catalog.Category
import kotlinx.coroutines.launch
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.data.category.repo.CategoryRepository
import kr.co.dralero.valrazo.data.product.repo.ProductRepository
import kr.co.dralero.valrazo.presentation.search.viewmodel.ProductRegistrationViewModel
import logging.AppLogger

/**
 * The request of a product that is not in the catalogue: its brand, name and category are
 * required, and a product of that name must not be registered already; the request is then sent
 * and shows in the member's request history.
 */
class ProductRequestActivity : Hilt_ProductRequestActivity() {

    lateinit var categoryRepository: CategoryRepository

    lateinit var productRepository: ProductRepository

    private val viewModel: ProductRegistrationViewModel by viewModels()

    private val binding by lazy { ActivityProductRequestBinding.inflate(layoutInflater) }

    /**
     * A snapshot list, so the form recomposes when the categories arrive. It stays empty if
     * loading fails, and then no category can be chosen and submit always stops at the
     * missing-category message.
     */
    private val categories = mutableStateListOf<Category>()
    private var brand by mutableStateOf("")
    private var name by mutableStateOf("")
    private var categoryCode by mutableStateOf<String?>(null)
    private var extraInfo by mutableStateOf("")
    private var buyTime by mutableStateOf("")
    /**
     * String resource id of the text shown under the form; null shows no text.
     */
    private var message by mutableStateOf<Int?>(null)
    /**
     * While true the submit button is disabled, so a second tap can't start another check or send.
     */
    private var sending by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.product_request_title)
        (binding.root as FrameLayout).addView(ComposeView(this).apply { setContent { Form() } })
        lifecycleScope.launch {
            // A failure is only logged; the list stays empty.
            runCatching { categoryRepository.getProductCategories() }
                .onSuccess { categories.addAll(it) }
                .onFailure { AppLogger.e(it) }
        }
    }

    /** The first rule that the form breaks, or null when it may be sent. */
    private fun missingField(): Int? = when {
        // Only the first broken rule is reported: with both brand and name blank, the brand
        // message shows, and the name message shows only once the brand is filled.
        brand.isBlank() -> R.string.product_request_missing_brand
        name.isBlank() -> R.string.product_request_missing_name
        categoryCode == null -> R.string.product_request_missing_category
        else -> null
    }

    private fun submit() {
        // Set before the check starts: the check may answer at once (the network client calls synchronously).
        message = missingField()
        if (message != null) return
        // Set before the coroutine starts, so the button is already disabled while the name check
        // runs.
        sending = true
        lifecycleScope.launch {
            // The name is trimmed here just as send trims it, so "  Foo " is checked as "Foo", the
            // same name that is sent.
            val requestable = runCatching { productRepository.isRequestable(name.trim()) }
            when {
                // On a failed Result exceptionOrNull is non-null, so fail gets the error that was
                // thrown.
                requestable.isFailure -> fail(requestable.exceptionOrNull()!!)
                requestable.getOrThrow() -> send()
                else -> {
                    // A false answer means the name is taken: the button is unlocked and the
                    // registered message replaces the form's message.
                    sending = false
                    message = R.string.product_request_registered
                }
            }
        }
    }

    private fun send() {
        // categoryCode is non-null here because submit reaches send only after missingField found
        // a category. The view model's onStart and onComplete set and clear sending. On success, a
        // toast is shown and the activity finishes.
        viewModel.registerProduct(
            brand.trim(), categoryCode!!, name.trim(), extraInfo.trim(), buyTime.trim(), emptyList(),
            onStart = { sending = true },
            onComplete = { sending = false },
            onError = ::fail,
            onSuccess = {
                Toast.makeText(this, R.string.product_request_done, Toast.LENGTH_SHORT).show()
                finish()
            },
        )
    }

    /**
     * Shared by the name check and the send: it logs, unlocks the button and shows the failure
     * message.
     */
    private fun fail(error: Throwable) {
        AppLogger.e(error)
        sending = false
        message = R.string.product_request_failed
    }

    @Composable
    private fun Form() {
        // Scrolls vertically, so the fields, a long category list and the button stay reachable on
        // a short screen or above the keyboard.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(20.dp)) {
            Field(R.string.product_request_brand, brand, "product_request_brand") { brand = it }
            Field(R.string.product_request_name, name, "product_request_name") { name = it }
            Text(stringResource(R.string.product_request_category), modifier = Modifier.padding(top = 12.dp))
            // The row and its radio button set the same code, so a tap on either the name or the
            // button selects the category; one code is held, so one row is selected at a time.
            categories.forEach { category ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { categoryCode = category.code },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = categoryCode == category.code, onClick = { categoryCode = category.code })
                    Text(category.name)
                }
            }
            Field(R.string.product_request_extra_info, extraInfo, "product_request_extra_info") { extraInfo = it }
            Field(R.string.product_request_buy_time, buyTime, "product_request_buy_time") { buyTime = it }
            // Shown only while a message id is set; every submit first replaces it.
            message?.let { Text(stringResource(it), modifier = Modifier.padding(top = 12.dp)) }
            Button(onClick = ::submit, enabled = !sending, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
                Text(stringResource(R.string.product_request_submit))
            }
        }
    }

    @Composable
    private fun Field(label: Int, value: String, tag: String, onChange: (String) -> Unit) {
        // One line per field; the tag lets UI tests find each field.
        TextField(
            value = value,
            onValueChange = onChange,
            label = { Text(stringResource(label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag(tag),
        )
    }
}
