/*
 * Presents three functional-ingredient buttons (sunscreen, wrinkle, whitening) and routes a tap in
 * one of two ways, chosen by the requestCode extra read in onCreate. For requestCode 801 or 802 it
 * opens IngredientFilterActivity for a result. When that returns RESULT_OK, it passes the returned
 * data back as its own result and finishes. For any other value it logs a UI click and opens
 * DICContentIngrListActivity for the chosen group. The requestCode field is the only state shared
 * between onCreate, the click listener and onActivityResult.
 */
package kr.co.dralero.valrazo.presentation.dictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent.LogEventName
import kr.co.dralero.valrazo.presentation.search.IngredientFilterActivity
import kr.co.dralero.valrazo.presentation.activity.BaseActivity
import kr.co.dralero.valrazo.presentation.util.applyBackgroundAndImePadding
import repository.SearchRepository
import app.databinding.IngredientSelectionRow
import zn.R

class DICContentCosmedicalActivity : BaseActivity() {

    private val binding by lazy { IngredientSelectionRow.inflate(layoutInflater) }

    /**
     * Defaults to 0, which selects the list branch when the launching intent carries no
     * requestCode extra.
     */
    private var requestCode = 0
    lateinit var searchRepository: SearchRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.root.applyBackgroundAndImePadding()

        binding.toolbarWrapper.apply {
            setupNavigation()
            setTitle(R.string.functional_ingredient)
        }

        binding.label.text = HtmlCompat.fromHtml(getString(R.string.functional_ingredient_title), 0)
        binding.desc.text = HtmlCompat.fromHtml(getString(R.string.functional_ingredient_description), 0)

        setScreenName("ingredient_dictionary_cosmedical")

        intent?.run {
            requestCode = getIntExtra("requestCode", 0)
        }

        binding.ingrSun.setOnClickListener(clickListener)
        binding.ingrRoom.setOnClickListener(clickListener)
        binding.ingrRh.setOnClickListener(clickListener)
    }

    /**
     * Both the click listener and onActivityResult use this check, so launching the filter and
     * accepting its result stay tied to the same two codes.
     */
    private fun isFilterRequest(requestCode: Int): Boolean {
        return requestCode == 801 || requestCode == 802
    }

    /**
     * Initialized at construction, before onCreate runs, so it is ready when the three buttons
     * register it. The branch is chosen from requestCode at tap time, not when the listener is
     * set.
     */
    private val clickListener = View.OnClickListener { v ->
        val id = v.id

        if (isFilterRequest(requestCode)) {
            // 필터 액티비티를 호출한다...
            val intent = Intent(this, IngredientFilterActivity::class.java)
            // Every filter launch carries folderId -4; the pressed button only changes the folder
            // name and the packGroupName tag.
            intent.putExtra("folderId", -4)

            if (id == binding.ingrSun.getId()) {
                intent.putExtra("folderName", "자외선 차단 기능 성분")
                intent.putExtra("packGroupName", "sunscreen")

            } else if (id == binding.ingrRoom.getId()) {
                intent.putExtra("folderName", "주름개선 기능 성분")
                intent.putExtra("packGroupName", "wrinkle")

            } else if (id == binding.ingrRh.getId()) {
                intent.putExtra("folderName", "미백 기능 성분")
                intent.putExtra("packGroupName", "whitening")

            }

            // The activity's own requestCode is reused, so the filter's result comes back with 801
            // or 802 and passes the check in onActivityResult.
            startActivityForResult(intent, this.requestCode)
        } else {
            val intent = Intent(this, DICContentIngrListActivity::class.java)
            intent.putExtra("contentTypeTag", "cosmedical")

            // A fresh bundle is filled on each tap with the ui_name of the pressed button, for the
            // UI_CLICK event.
            val bundle = Bundle()

            if (id == binding.ingrSun.getId()) {
                bundle.putString("ui_name", "sun_btn")
                AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundle)

                intent.putExtra("activityTitle", "자외선 차단 기능 성분")
                intent.putExtra("selectedGroupTag", "sunscreen")

                startActivity(intent)
            } else if (id == binding.ingrRoom.getId()) {
                bundle.putString("ui_name", "wrinkle_btn")
                AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundle)

                intent.putExtra("activityTitle", "주름개선 기능 성분")
                intent.putExtra("selectedGroupTag", "wrinkle")

                startActivity(intent)
            } else if (id == binding.ingrRh.getId()) {
                bundle.putString("ui_name", "whitening_btn")
                AnalyticsLogger.logEvent(this, LogEventName.UI_CLICK, bundle)

                intent.putExtra("activityTitle", "미백 기능 성분")
                intent.putExtra("selectedGroupTag", "whitening")
                startActivity(intent)
            }
        }
    }

    override fun getToolbar(): Toolbar? = binding.toolbarWrapper.toolbar

    /**
     * Only a successful filter result is relayed: the caller receives the filter's data unchanged
     * and this screen closes. Canceled results, or results for other request codes, leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isFilterRequest(requestCode) && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }

        // super is still called after finish(), so the base class sees every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
