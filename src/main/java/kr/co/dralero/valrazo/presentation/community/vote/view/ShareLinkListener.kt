/*
 * Receives the generated share link. On success it starts the intent built from the link and the
 * share message; on error it shows the failure text as a short toast.
 */
package kr.co.dralero.valrazo.presentation.community.vote.view

import android.widget.Toast
import com.appsflyer.share.LinkGenerator
import resources.StringResources

class ShareLinkListener(private val activity: VoteDetailActivity) :
    LinkGenerator.ResponseListener {

    override fun onResponse(link: String) {
        activity.apply {
            // A response can arrive after the screen starts closing, so a finishing activity
            // starts nothing and shows no toast.
            if (isFinishing) return
            val sharedMessage = shareOSMessage.createIntent(
                link,
                getString(StringResources.vote_detail_os_share_message)
            )
            startActivity(sharedMessage)
        }
    }

    override fun onResponseError(fail: String) {
        activity.apply {
            if (isFinishing) return
            Toast.makeText(activity, fail, Toast.LENGTH_SHORT).show()
        }
    }

}
