/*
 * Sets or clears the AppsFlyer customer user id through static companion methods on the AppsFlyer
 * singleton, so no instance is needed. clear sets the id to null.
 */
package kr.co.dralero.valrazo.presentation.thirdparty

import android.content.Context
import com.appsflyer.AppsFlyerLib
import javax.inject.Inject
import javax.inject.Singleton

/** The signed-in user as the attribution service (AppsFlyer) knows it. */
@Singleton
class ThirdPartyManager @Inject constructor() {
    companion object {
        @JvmStatic
        fun setUser(userId: String, context: Context) = AppsFlyerLib.getInstance().setCustomerUserId(userId)

        @JvmStatic
        fun clear(context: Context) = AppsFlyerLib.getInstance().setCustomerUserId(null)
    }
}
