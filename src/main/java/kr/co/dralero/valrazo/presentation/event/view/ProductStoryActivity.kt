/*
 * Shows product images passed in the launching intent as a list, with a close button that logs a
 * click and finishes. IntentCreator stores the images as strings under KEY_IMAGES, and onCreate
 * reads that list back to build the adapter.
 */
package kr.co.dralero.valrazo.presentation.event.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.databinding.ActivityProductStoryBinding
import kr.co.dralero.valrazo.presentation.activity.BaseActivity
import kr.co.dralero.valrazo.presentation.log.AnalyticsLogger
import kr.co.dralero.valrazo.presentation.log.LogEvent
import kr.co.dralero.valrazo.presentation.util.applySystemBarsPadding
import app.navigation.FilterIntentFactory

class ProductStoryActivity : BaseActivity() {

    private val binding by lazy { ActivityProductStoryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val rootView = binding.root
        rootView.applySystemBarsPadding()

        loadImagesFromIntent(intent)
        setupListeners()
    }

    private fun loadImagesFromIntent(intent: Intent?) {
        // Without the extra no adapter is set, so the list stays empty.
        intent?.getStringArrayListExtra(KEY_IMAGES)?.let { images ->
            binding.imageList.adapter = AdEventImageAdapter(images)
        }
    }

    private fun logEvent(logEventName: LogEvent.LogEventName, bundle: Bundle?) {
        AnalyticsLogger.logEvent(this, logEventName, bundle)
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener {
            logEvent(
                LogEvent.LogEventName.UI_CLICK,
                bundleOf("ui_name" to "close_btn")
            )
            finish()
        }
    }


    class IntentCreator : FilterIntentFactory {
        override fun create(context: Context, images: List<*>): Intent {
            return Intent(context, ProductStoryActivity::class.java)
                .apply {
                    // Each element becomes its toString text, so a null item turns into the string
                    // "null" and any other object into its text form.
                    putStringArrayListExtra(KEY_IMAGES, ArrayList(images.map { it.toString() }))
                }
        }
    }

    private companion object {
        /**
         * The creator and the reader share this key, so a change here applies to both sides.
         */
        const val KEY_IMAGES = "eventProductDetailImages"
    }
}
