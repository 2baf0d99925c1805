/*
 * Shows the user's product view history in a list and lets them open, pick or delete entries.
 * onCreate reads a selection-request code and a shopping-goods filter from the arguments, and
 * onCreateView wires the list, the edit controls and a Compose checkbox. onViewCreated subscribes
 * to the SearchHistoryViewModel, and onActivityCreated starts the first load. History flows from
 * viewModel.historyItems into the adapter, while a delete goes through a confirm dialog and the
 * view model, then reaches handleDeleteAction, which also leaves edit mode. The host must
 * implement EditControlFragment.OnEditStateListener, and a failed delete or a NotAllowedEvent
 * restarts the app through AppRestarter.
 */
package kr.co.dralero.valrazo.presentation.search

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import dao.UserDao
import app.databinding.ProductHistoryBinding
import javax.inject.Inject
import kr.co.dralero.valrazo.presentation.common.fragment.EditControlFragment
import kr.co.dralero.valrazo.presentation.dialog.AlertDialogBuilder
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.mypage.favorite.view.ProductHistoryAdapter
import kr.co.dralero.valrazo.presentation.search.viewmodel.SearchHistoryViewModel
import kr.co.dralero.valrazo.presentation.util.AppRestarter
import kr.co.dralero.valrazo.presentation.util.ToastHelper
import kr.co.dralero.valrazo.search.view.CheckBoxSimulator
import product.AwardProduct
import app.navigation.GoodsIntentFactory
import resource.R

/**
 * Serves as the click listener for both delete buttons and as the item click listener for the
 * history list, so clicks are told apart by comparing the view or by selectionRequest.
 */
@AndroidEntryPoint
class ProductHistoryFragment : Hilt_ProductHistoryFragment(), View.OnClickListener,
    AdapterView.OnItemClickListener {

    val screenName: String = "product_view_history"

    @Inject
    lateinit var userDao: UserDao

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory

    private val viewModel: SearchHistoryViewModel by viewModels()

    private lateinit var binding: ProductHistoryBinding

    /**
     * Read from the arguments in onCreate; it stays 0 when none are set, which sends item clicks
     * to the product detail branch.
     */
    private var selectionRequest = 0

    /**
     * Reads through the lazy adapter, which calls requireContext, so it is only valid while the
     * fragment is attached.
     */
    override fun isEditMode(): Boolean = adapter.isEditMode()

    override fun setEditMode(value: Boolean) {
        // Edit mode can be toggled before the view exists or after it is gone; the guard makes
        // such calls no-ops instead of touching an uninitialized binding.
        if (view != null && ::binding.isInitialized) {
            binding.editControl.root.visibility = if (value) View.VISIBLE else View.GONE
            adapter.setEditMode(value)
        }
    }

    /**
     * Created on first use with an empty list; the callback passes each row's index and product id
     * to logProductImpression.
     */
    private val adapter: ProductHistoryAdapter by lazy {
        ProductHistoryAdapter(requireContext(), arrayListOf()) { index: Int, productId: Int? ->
            logProductImpression(index, productId)
        }
    }

    /**
     * Defaults to true and is replaced only by the "isShowShoppingGoods" argument in onCreate.
     */
    private var showShoppingGoods: Boolean = true

    /**
     * Confirm Behavior
     */
    private val confirmDialog: AlertDialog by lazy {
        // Built once, on first use, so it captures the view model's title and content at that
        // moment; observeUiEvents fills them in before the first show when they are empty.
        AlertDialogBuilder(requireContext())
            .setTitle(viewModel.title)
            .setMessage(viewModel.content)
            .setPositiveButton(R.string.check) { dialog, _, _ ->
                dialog.dismiss()
            }
            .create()
    }

    companion object {

        /**
         * These two keys are the ones onCreate reads back, so renaming one side breaks the other.
         */
        fun newInstance(selectionRequest: Int, isShowShoppingGoods: Boolean): ProductHistoryFragment = ProductHistoryFragment().apply {
            arguments = Bundle().apply {
                putInt("selectionRequest", selectionRequest)
                putBoolean("isShowShoppingGoods", isShowShoppingGoods)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // handleDeleteAction needs this listener to report the end of edit mode, so a host that
        // does not implement it fails here at once.
        if (context is EditControlFragment.OnEditStateListener) {
            editStateListener = context
        } else {
            throw IllegalArgumentException("$context must implement OnEditStateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        editStateListener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView and onViewCreated, so the binding exists and the historyItems
        // observer is already registered when loading starts.
        refreshHistory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductHistoryBinding.inflate(inflater, container, false).apply {
            listView.adapter = this@ProductHistoryFragment.adapter
            listView.onItemClickListener = this@ProductHistoryFragment
            // The edit bar starts hidden, and onClick ignores both delete buttons until
            // setEditMode makes it visible.
            editControl.root.visibility = View.GONE

            editControl.deleteAllButton.setOnClickListener(this@ProductHistoryFragment)
            editControl.deleteSelectedButton.setOnClickListener(this@ProductHistoryFragment)
        }

        bindShowShoppingGoods()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            selectionRequest = getInt("selectionRequest")
            showShoppingGoods = getBoolean("isShowShoppingGoods", true)
        }
        // Pushes the argument value into the view model so the checkbox bound in onCreateView
        // shows it.
        applyShowShoppingGoods()
    }

    fun applyShowShoppingGoods() {
        viewModel.initShowShoppingGoods(showShoppingGoods)
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    fun bindShowShoppingGoods() {
        binding.shoppingGoodsFilter.setContent {
            // With minimum interactive size enforcement turned off, Material components do not pad
            // the checkbox out to the minimum touch target size.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                val shoppingGoods by viewModel.showShoppingGoods.observeAsState()
                // Until the LiveData emits, the null state is shown as checked, which matches the
                // default of showShoppingGoods.
                CheckBoxSimulator(
                    isChecked = (shoppingGoods ?: true),
                    onCheckedChange = { checkedNew ->
                        viewModel.changeShowShoppingGoods(checkedNew)
                        logShoppingFilterClick()
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user is handed to the view model here, before refreshHistory starts loading in
        // onActivityCreated.
        viewModel.setUser(userDao.getUser())

        viewModel.historyItems.observe(viewLifecycleOwner, Observer { data ->
            updateHistoryList(data)
        })

        viewModel.hideKeyboard.observe(viewLifecycleOwner) { isHideKeyboard ->
            onHideKeyboardRequested(isHideKeyboard)
        }

        observeUiEvents()
    }

    private fun observeUiEvents() {
        viewModel.uiEvents.observe(viewLifecycleOwner) { data ->
            val event = data.getContentIfNotHandled()

            if (event is BaseViewModel.NotAllowedEvent) {
                AppRestarter.restart(requireActivity())
                return@observe
            }

            if (event is SearchHistoryViewModel.WrongProductEvent) {
                // The resource strings are only a fallback, so a title and content already set on
                // the view model are kept; the error code is parsed from a string resource and
                // throws if that string is not numeric.
                if (viewModel.title.isEmpty() || viewModel.content.isEmpty()) {
                    viewModel.title = getString(R.string.event_validate_category_title)
                    viewModel.content = getString(R.string.event_validate_category_content)
                    viewModel.errorCode = Integer.parseInt(getString(R.string.event_validate_category_code))
                }

                // The isShowing check keeps a repeated event from showing the dialog again or
                // logging the popup twice.
                if (!confirmDialog.isShowing()) {
                    confirmDialog.show()

                    // Only this error code is logged as a wrong product selection
                    if (viewModel.errorCode == 60024) {
                        AnalyticsLogger.logEvent(
                            requireContext(),
                            LogEvent.LogEventName.UI_SHOW,
                            bundleOf(
                                "ui_name" to "wrong_product_selection_popup"
                            )
                        )
                    }
                }
                return@observe
            }
        }
    }

    private fun onHideKeyboardRequested(isHideKeyboard: Boolean) {
        // Acts only on true, restarting the app from the host activity; nothing happens once the
        // fragment has no activity.
        if (isHideKeyboard) {
            activity?.let {
                AppRestarter.restart(it)
            }
        }
    }

    private fun updateHistoryList(list: List<AwardProduct>?) {
        // The list is replaced as a whole, so each emission from historyItems is treated as the
        // full history.
        adapter.clearItems()
        adapter.addItems(list)
        // The empty view is attached only after data arrives, so the placeholder does not appear
        // during the first load.
        if (binding.listView.emptyView == null) {
            binding.listView.emptyView = binding.emptyView
        }
    }

    fun refreshHistory() {
        // While nothing is listed, the placeholder is hidden and detached so it does not show
        // during loading; updateHistoryList puts it back once results arrive.
        if (adapter.getCount() == 0) {
            if (binding.listView.emptyView != null) {
                binding.listView.emptyView.visibility = View.GONE
                binding.listView.emptyView = null
            }
        }

        viewModel.loadHistory()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val item = adapter.getItem(position)

        // Selection requests return the chosen product to the calling screen
        when (selectionRequest) {
            89 -> finishWithProductId(item.encryptedProductId)
            91 -> finishWithProductId(item.encryptedProductId)
            92 -> {
                // Only the validation callback returns the product, so an invalid compare choice
                // leaves the screen open.
                viewModel.validateCompareProduct(item.encryptedProductId) {
                    finishWithProductId(item.encryptedProductId)
                }
            }
            else -> {
                val intent = createProductDetailIntent.createWithOptions(requireContext(), item.productId, null, null, false)
                // REORDER_TO_FRONT brings an existing instance of the detail activity forward
                // instead of stacking another one.
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activity?.startActivity(intent)

                AnalyticsLogger.logEvent(
                    requireContext(), LogEvent.LogEventName.PRODUCT_CLICK, bundleOf(
                        "item_type" to "product",
                        "item_id" to item.encryptedProductId,
                    )
                )
            }
        }
    }

    override fun onClick(v: View) {
        // Both branches also require the edit bar to be visible, so clicks while it is hidden do
        // nothing.
        if (v == binding.editControl.deleteAllButton && binding.editControl.root.visibility == View.VISIBLE) {
            createConfirmAlert("전체 제품을 삭제할까요?", "deleteAll").show()
        } else if (v == binding.editControl.deleteSelectedButton && binding.editControl.root.visibility == View.VISIBLE) {
            createConfirmAlert("선택한 제품을 삭제할까요?", "deleteSelection").show()
        }
    }

    private fun logProductImpression(index: Int, productId: Int?) {
        AnalyticsLogger.logEvent(
            requireContext(), LogEvent.LogEventName.PRODUCT_IMPRESSION, bundleOf(
                "item_type" to "product",
                "item_id" to productId,
                "index" to index,
            )
        )
    }

    private fun deleteSelectedProducts() {
        // With no selection, a toast is shown and the method returns without calling the view
        // model.
        if (adapter.selectedItems.size == 0) {
            context?.let {
                ToastHelper.show(it, "삭제할 제품을 선택해주세요")
            }
            return
        }

        // The ids are captured once, so the same list goes to deleteSelected and later to
        // handleDeleteAction for the local removal.
        val selectedItemEncryptedProductIds = adapter.selectedItems.map { it.encryptedProductId }
        // Observed with the fragment itself as owner; success and failure are checked separately,
        // so a success removes the items locally and any exception restarts the app.
        viewModel.deleteSelected(selectedItemEncryptedProductIds).observe(
            this,
            Observer { result ->
                if (result.isSuccess) {
                    handleDeleteAction("deleteSelection", selectedItemEncryptedProductIds)
                }

                if (result.exceptionOrNull() != null) {
                    activity?.let {
                        AppRestarter.restart(it)
                    }
                }
            }
        )
    }

    /**
     * The default empty list suits "deleteAll", which ignores it; any other action string changes
     * no data but still leaves edit mode.
     */
    fun handleDeleteAction(action: String, selectedItemEncryptedProductIds: List<String> = emptyList()) {
        if (action == "deleteAll") {
            viewModel.clearItems()
        } else if (action == "deleteSelection") {
            viewModel.removeItems(selectedItemEncryptedProductIds)
        }

        // Leaving edit mode hides the bar, resets the adapter and notifies the host, undoing what
        // setEditMode(true) turned on.
        if (adapter.isEditMode()) {
            binding.editControl.root.visibility = View.GONE
            adapter.setEditMode(false)
            editStateListener?.onEditModeFinished()
        }
    }

    private fun createConfirmAlert(content: String, deleteTag: String): AlertDialog {
        // Both buttons call onConfirmDialogClick, which tells them apart by the which argument,
        // while deleteTag chooses the delete path.
        return AlertDialog.Builder(requireContext())
            .setMessage(content)
            .setCancelable(true)
            .setPositiveButton("예") { dialog, which ->
                onConfirmDialogClick(deleteTag, dialog, which)
            }
            .setNegativeButton("아니요") { dialog, which ->
                onConfirmDialogClick(deleteTag, dialog, which)
            }
            .create()
    }

    private fun onConfirmDialogClick(deleteTag: String, dialog: DialogInterface, which: Int) {
        // Only the positive button deletes; the negative button cancels the dialog, and an unknown
        // tag does nothing.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            if (deleteTag == "deleteAll") {
                observeDeleteAllResult()
            } else if (deleteTag == "deleteSelection") {
                deleteSelectedProducts()
            }
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            dialog.cancel()
        }
    }

    private fun observeDeleteAllResult() {
        // Subscribes with the fragment as owner; a success clears the local list through
        // handleDeleteAction, and an exception restarts the app.
        viewModel.deleteAllResult.observe(
            this,
            Observer { result ->
                if (result.isSuccess) {
                    handleDeleteAction("deleteAll")
                }

                if (result.exceptionOrNull() != null) {
                    activity?.let {
                        AppRestarter.restart(it)
                    }
                }
            }
        )
    }

    private fun finishWithProductId(productId: String) {
        // The calling screen reads the chosen product from the "encryptedProductId" extra of a
        // RESULT_OK result.
        val data = Intent().apply {
            putExtra("encryptedProductId", productId)
        }

        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    fun logShoppingFilterClick() {
        AnalyticsLogger.logEvent(
            requireContext(),
            LogEvent.LogEventName.UI_CLICK,
            bundleOf(
                "ui_name" to "shopping_item_filter_btn"
            )
        )
    }
}
