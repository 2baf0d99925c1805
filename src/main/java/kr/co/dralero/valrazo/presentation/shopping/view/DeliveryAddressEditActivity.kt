/*
 * Screen for editing the order's delivery address, backed by OrderFormViewModel through data
 * binding. onCreate reads the optional fromType extra and loads order info. On a successful load,
 * updateToolbar picks the title and description and installs the save action. Saving validates the
 * input first and then calls submitOrder. The address search opens with request code 1, and its
 * result reaches the view model through onActivityResult and setAddress. A load error, or a save
 * that is not successful, calls AppRestarter.restart. IntentCreator builds the launching intent
 * that carries fromType.
 */
package kr.co.dralero.valrazo.presentation.shopping.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import app.databinding.ActivityDeliveryAddressEditBinding
import app.navigation.DeliveryAddressEditIntent
import app.navigation.ReviewIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.shopping.viewmodel.OrderFormViewModel
import kr.co.dralero.valrazo.presentation.util.AnswerValidator
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import kr.co.valrazo.designsystem.simulator.component.loadingspinner.LoadingSpinner
import kr.co.valrazo.resource.R
import ui.AuthRequest
import ui.AuthRequestHandler

@AndroidEntryPoint
class DeliveryAddressEditActivity : Hilt_DeliveryAddressEditActivity() {

    /**
     * Hilt injects this field. Its create(this) supplies the address-search intent, whose result
     * comes back in onActivityResult.
     */
    @Inject
    lateinit var createPostcodeSearchIntent: ReviewIntentFactory

    val viewModel: OrderFormViewModel by viewModels()
    /**
     * Lazy, so inflation happens on first access in onCreate, when layoutInflater is available.
     */
    val binding: ActivityDeliveryAddressEditBinding by lazy { ActivityDeliveryAddressEditBinding.inflate(layoutInflater) }
    private var uiName = "event_delivery_address_edit"
    private var fromType: String? = null

    override fun getToolbar() = binding.toolbarWrapper.toolbar

    override fun getScreenName() = uiName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundAndImePadding()
        // The layout needs a lifecycle owner so that LiveData bound in it updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.toolbarWrapper.setupNavigation()
        // With no "fromType" extra it stays null, so isValrazoContent() is false and the default
        // edit wording is used.
        intent.extras?.let {
            fromType = it.getString("fromType")
        }
        observeLoadResult()

        binding.searchLayout.searchButton.setOnClickListener {
            onAddressSearchClick(it)
        }
    }

    private fun observeLoadResult() {
        // The spinner is dismissed when the load result arrives, before the result is handled.
        val progressDialog = LoadingSpinner.create(this)
        viewModel.fetchOrderInfo().observe(this) { resource ->
            progressDialog.dismiss()
            handleLoadResult(resource)
        }
    }

    private fun handleLoadResult(resource: AuthRequest<*>) {
        AuthRequestHandler.handle(
            AuthRequestHandler.withSuccess(resource) {
                // The save action exists only after a successful load, because updateToolbar is
                // called only here. hasData is true when the view model reports that the input is
                // not empty.
                updateToolbar(!viewModel.isInputEmpty())
            },
            errorBlock = {
                AppRestarter.restart(this)
            }
        )
    }

    private fun isValrazoContent(): Boolean {
        return fromType == "valrazoContent"
    }

    private fun updateToolbar(hasData: Boolean) {
        // Registration wording appears only for the valrazoContent entry and only when hasData is
        // false. Every other case gets the edit strings.
        if (isValrazoContent() && !hasData) {
            binding.toolbarWrapper.setTitle("배송 정보 등록")
            binding.description = "아래 정보를 빠짐없이 기입해주셔야 참여가 완료됩니다:)"
        } else {
            binding.toolbarWrapper.setTitle(getString(R.string.fix_delivery))
            binding.description = getString(R.string.fix_delivery_description)
        }

        // Logs the click and then validates. An Invalid result with an empty message shows no
        // toast. Only a Valid result submits, and any other result does nothing.
        binding.toolbarWrapper.setRightText("저장", Color.parseColor("#5e6666")) {
            AnalyticsLogger.logEvent(
                this,
                LogEvent.LogEventName.UI_CLICK,
                bundleOf("ui_name" to "save_btn")
            )
            val result = viewModel.validateInput()
            if (result is AnswerValidator.ValidationResult.Invalid) {
                if (result.message.isNotEmpty()) {
                    ToastHelper.show(this, result.message)
                }
            } else if (result is AnswerValidator.ValidationResult.Valid) {
                observeSaveResult()
            }
        }
    }

    fun onAddressSearchClick(view: View) {
        val params = bundleOf(
            "event_name_hint" to "address_search_begin",
            "ui_name" to "address_search_btn"
        )
        AnalyticsLogger.logEvent(this, LogEvent.LogEventName.UI_CLICK, params)
        // The request code 1 must match the check in onActivityResult.
        startActivityForResult(createPostcodeSearchIntent.create(this), 1)
    }

    private fun observeSaveResult() {
        val progressDialog = LoadingSpinner.create(this)
        // Every tap that passes validation starts a new submitOrder call with its own spinner and
        // observer.
        viewModel.submitOrder().observe(this) { tokenResource ->
            progressDialog.dismiss()
            handleSaveResult(tokenResource)
        }
    }

    private fun handleSaveResult(resource: AuthRequest<Result<order.OrderInfo?>>) {
        AuthRequestHandler.handle(
            AuthRequestHandler.withSuccess(resource) { response ->
                if (checkNotNull(response).isSuccess) {
                AlertDialogBuilder(this)
                    .setTitle(getString(R.string.save_completed_title))
                    .setMessage(HtmlCompat.fromHtml(getString(R.string.save_completed), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .create()
                    .show()
                } else {
                    AppRestarter.restart(this)
                }
            },
            errorBlock = {
                AppRestarter.restart(this)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored. Both extras are required, and if
        // either is missing the address stays unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val zipCode = it.getStringExtra("recipientZipcode") ?: return@let
                val address = it.getStringExtra("recipientAddress") ?: return@let
                viewModel.setAddress(zipCode, address)
            }
        }
    }

    class IntentCreator : DeliveryAddressEditIntent {
        override fun createIntent(
            context: Context,
            fromType: String?
        ) = Intent(context, DeliveryAddressEditActivity::class.java).apply {
            // A null fromType adds no extra, so onCreate reads null and the default edit wording
            // is used.
            fromType?.let {
                putExtra("fromType", it)
            }
        }
    }

    companion object
}
