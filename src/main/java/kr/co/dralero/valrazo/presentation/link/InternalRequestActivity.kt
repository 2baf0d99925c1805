package kr.co.dralero.valrazo.presentation.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.navigation.ContextIntentFactory
import app.navigation.CreateCouponBoxIntent
import app.navigation.KeywordIntentFactory
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kr.co.dralero.valrazo.R
import kr.co.dralero.valrazo.presentation.thirdparty.braze.BrazeTracker
import kr.co.dralero.valrazo.presentation.util.ApplicationUtil
import response.ApiErrors

/**
 * The internal request screen: a link that asks the app to do something rather than show a page
 * (request://HOST?..., and the save_point and request_authentication hosts) opens it with the whole
 * link. It does what the link's host asks and closes: save_point saves the points of the preset
 * `id` (`common/point-preset/{id}/save-point`) and tells the result, request_authentication opens the
 * identity verification, coupon_box the coupon box on its `mainTab`; another host does nothing.
 */
class InternalRequestActivity : BaseInternalRequestActivity() {
    lateinit var applicationUtil: ApplicationUtil

    lateinit var viewModelFactory: CreateCouponBoxIntent

    lateinit var presenter: ContextIntentFactory

    lateinit var brazeTracker: BrazeTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = Uri.parse(intent.getStringExtra(EXTRA_URL).orEmpty())
        if (savedInstanceState != null && DeepLinkHost.fromHost(uri.host) != DeepLinkHost.SAVE_POINT) return
        when (DeepLinkHost.fromHost(uri.host)) {
            DeepLinkHost.SAVE_POINT -> {
                savePoint(uri.getQueryParameter("id")?.toIntOrNull())
                return
            }
            DeepLinkHost.REQUEST_AUTHENTICATION -> startActivity(presenter.create(this))
            DeepLinkHost.COUPON_BOX -> startActivity(viewModelFactory.create(this, uri.getQueryParameter("mainTab")))
            else -> {}
        }
        finish()
    }

    private fun savePoint(presetId: Int?) {
        if (presetId == null) {
            Toast.makeText(this, R.string.error_message_deeplink_invalid, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        lifecycleScope.launch {
            val message = try {
                ApiClient.apiService().savePointPreset(presetId).subscribeOn(Schedulers.io()).await()
                getString(R.string.internal_request_point_saved)
            } catch (e: Exception) {
                ApiErrors.parse(e)?.message ?: getString(R.string.network_error_message)
            }
            Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /** The screen for [url], the whole link; [from] names the screen it came from and is not read. */
    class IntentFactory : KeywordIntentFactory {
        override fun create(context: Context, url: String, from: String?): Intent =
            Intent(context, InternalRequestActivity::class.java).putExtra(EXTRA_URL, url)
    }

    companion object {
        const val EXTRA_URL = "url"
    }
}
