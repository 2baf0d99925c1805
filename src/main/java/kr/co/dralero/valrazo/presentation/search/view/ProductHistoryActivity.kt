/*
 * Hosts a product history fragment in a container and drives the fragment's edit mode from a
 * toolbar text button. The fragment is either found in the container or created from the intent's
 * selectionRequest and isShowShoppingGoods values, and it is added only when the container is
 * empty. Toggling the button, pressing back and pausing all change the fragment's isEditMode and
 * set the button label to match. updateEditButton and resetEditButton let other code show, hide or
 * relabel the button.
 */
package kr.co.dralero.valrazo.presentation.search.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.ActivityProductHistoryBinding
import app.navigation.CouponListIntentFactory
import dagger.hilt.android.AndroidEntryPoint
import kr.co.dralero.valrazo.presentation.common.fragment.EditControlFragment
import kr.co.dralero.valrazo.presentation.search.ProductHistoryFragment
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding

@AndroidEntryPoint
class ProductHistoryActivity : ProductHistoryHiltActivity(), EditControlFragment.Listener {

    lateinit var binding: ActivityProductHistoryBinding

    /**
     * Defaults hold until onCreate reads the intent, so productHistoryFragment must not be first
     * touched before then or it would be built with these values.
     */
    private var selectionRequest: Int = 0
    /**
     * Whenever the intent is non-null, onCreate overwrites this, and a missing extra then yields
     * false.
     */
    private var showShoppingGoods: Boolean = true

    /**
     * Checking the container first reuses a fragment restored after recreation instead of creating
     * a duplicate.
     */
    private val productHistoryFragment: ProductHistoryFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProductHistoryFragment
            ?: ProductHistoryFragment.newInstance(selectionRequest, showShoppingGoods)
    }

    override fun getToolbar(): Toolbar = binding.toolbarWrapper.toolbar

    /**
     * Entering edit mode labels the button "done", and leaving it labels the button "edit".
     */
    private val editClickListener = View.OnClickListener {
        productHistoryFragment.run {
            val editMode = !isEditMode
            isEditMode = editMode

            val text = if (editMode) R.string.appbar_done else R.string.appbar_edit
            this@ProductHistoryActivity.binding.toolbarWrapper.setRightTextButtonText(text)
        }
    }

    fun updateEditButton(isEnabled: Boolean) {
        binding.toolbarWrapper.run {
            if (isEnabled) {
                setRightTextButtonText(R.string.appbar_edit)
                setRightTextButtonVisibility(View.VISIBLE)
            } else {
                // A disabled button is hidden entirely, not greyed out.
                setRightTextButtonVisibility(View.GONE)
            }
        }
    }

    /**
     * While editing, back only leaves edit mode and keeps the activity open.
     */
    override fun onBackPressed() {
        if (productHistoryFragment.isEditMode) {
            binding.toolbarWrapper.setRightTextButtonText(R.string.appbar_edit)
            productHistoryFragment.isEditMode = false
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_product_history, null, false)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding()

        with(binding.toolbarWrapper) {
            setupNavigation()
            setTitle(getString(R.string.producthistory_title))
            setRightTextButton(R.string.appbar_edit, Color.parseColor("#5e6666"), 0f, editClickListener)
        }

        // The extras must be read before the fragment is first accessed below.
        intent?.let {
            selectionRequest = it.getIntExtra("selectionRequest", 0)
            showShoppingGoods = it.getBooleanExtra("isShowShoppingGoods", false)
        }

        // After recreation the fragment manager has already restored the fragment, so it is added
        // only on first creation.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().run {
                add(R.id.fragment_container, productHistoryFragment)

                commit()
            }
        }
    }

    /**
     * Leaving the screen always ends edit mode, so the screen returns in normal mode.
     */
    override fun onPause() {
        if (productHistoryFragment.isEditMode) {
            binding.toolbarWrapper.setRightTextButtonText(R.string.appbar_edit)
            productHistoryFragment.isEditMode = false
        }
        super.onPause()
    }

    override fun resetEditButton() {
        binding.toolbarWrapper.setRightTextButtonText(R.string.appbar_edit)
    }

    /**
     * A null argument adds no extra, so the activity falls back to 0 and false.
     */
    class IntentBuilder : CouponListIntentFactory {
        override fun create(context: Context, requestCode: Int?, isShowShoppingGoods: Boolean?): Intent =
                Intent(context, ProductHistoryActivity::class.java).apply {
                    requestCode?.let { putExtra("selectionRequest", it) }
                    isShowShoppingGoods?.let { putExtra("isShowShoppingGoods", it) }
                }
    }
}
