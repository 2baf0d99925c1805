/*
 * Hosts the Compose DevToolScreen and hands it callbacks that open product detail screens or
 * toggle two overlay features. A toggle first writes the requested value to DevToolViewModel, then
 * asks the matching overlay handler to request or release, and each handler reports back through a
 * callback into the same view model. When a launched screen returns, its result handler reads the
 * handler's real enabled state and replays it through the toggle path. onResume reloads every
 * flag, so changes made outside the app show up on return.
 */
package kr.co.dralero.valrazo.presentation.dev

import activityoverlay.OverlayActivityNameHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logoverlay.OverlayLogHandler
import app.navigation.GoodsIntentFactory
import app.navigation.NoticeIntentFactory

@AndroidEntryPoint
class DevToolActivity : Hilt_DevToolActivity() {

    /**
     * Implements NoticeIntentFactory, so code holding that interface can build an Intent that
     * opens this activity.
     */
    class DevToolIntentFactory :
        NoticeIntentFactory {
        override fun create(context: Context): Intent = Intent(context, DevToolActivity::class.java)
    }

    @Inject
    lateinit var createProductDetailIntent: GoodsIntentFactory
    @Inject
    lateinit var overlayActivityNameHandler: OverlayActivityNameHandler
    @Inject
    lateinit var overlayLogHandler: OverlayLogHandler

    private val devToolViewModel: DevToolViewModel by viewModels()

    /**
     * These launchers are registered as property initializers because registerForActivityResult
     * must run before the activity reaches STARTED; registering later would throw.
     */
    private val activityNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleActivityNameResult(it) }

    private val overlayLogLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleOverlayLogResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.safeDrawing)
            ) {
                // The callbacks are passed by position, so their order must match the parameter
                // order of DevToolScreen.
                DevToolScreen(
                    devToolViewModel,
                    ::moveToProductDetailByGoodsId,
                    ::moveToProductDetailByProductId,
                    ::moveToProductDetailByEncryptedProductId,
                    ::onActivityNameCheckedChange,
                    ::onOverlayLogCheckedChange
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the flags here because the view model also checks overlay permission, and the
        // user may have granted or revoked it in system settings while away.
        devToolViewModel.refreshStates()
    }

    private fun moveToProductDetailByGoodsId(goodsId: Int) {
        startActivity(createProductDetailIntent.createWithOptions(this, goodsId, null, null, false))
    }

    private fun moveToProductDetailByProductId(productId: Int) {
        startActivity(createProductDetailIntent.create(this, productId, null, null, false))
    }

    private fun moveToProductDetailByEncryptedProductId(encryptedProductId: String) {
        val intent = createProductDetailIntent.createByName(this, encryptedProductId, null, null, false)
        startActivity(intent)
    }

    private fun onActivityNameCheckedChange(value: Boolean) {
        // The value is stored before the handler runs, so the switch updates at once. Because the
        // view model also requires overlay permission, turning this on without permission still
        // reads false until the permission is granted.
        devToolViewModel.setActivityNameEnabled(value)
        if (value) {
            overlayActivityNameHandler.request(this, activityNameLauncher) { devToolViewModel.setActivityNameEnabled(it) }
        } else {
            overlayActivityNameHandler.release(this) { devToolViewModel.setActivityNameEnabled(it) }
        }
    }

    /**
     * The result object itself is ignored; the handler's isEnabled is the source of truth, and its
     * value is sent back through the same toggle path as a user tap.
     */
    private fun handleActivityNameResult(result: ActivityResult) {
        val enabled = overlayActivityNameHandler.isEnabled(this)
        onActivityNameCheckedChange(enabled)
    }

    /**
     * This works the same way as the activity-name toggle, using the log handler, its own launcher
     * and the log flag.
     */
    private fun onOverlayLogCheckedChange(value: Boolean) {
        devToolViewModel.setOverlayLogEnabled(value)
        if (value) {
            overlayLogHandler.request(this, overlayLogLauncher) { devToolViewModel.setOverlayLogEnabled(it) }
        } else {
            overlayLogHandler.release(this) { devToolViewModel.setOverlayLogEnabled(it) }
        }
    }

    private fun handleOverlayLogResult(result: ActivityResult) {
        val enabled = overlayLogHandler.isEnabled(this)
        // If isEnabled reports true, the request path runs again with overlayLogLauncher; if it
        // reports false, release runs.
        onOverlayLogCheckedChange(enabled)
    }
}
