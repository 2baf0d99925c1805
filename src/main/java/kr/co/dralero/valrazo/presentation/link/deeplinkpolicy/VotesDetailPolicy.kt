/*
 * Resolves VOTES_DETAIL links by mapping a numeric "tab" parameter to a post filter and reading an
 * optional category, then building the votes detail intent with those values and fixed defaults.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.FilteredIntentFactory
import app.navigation.PostFilter
import kr.co.dralero.valrazo.common.extension.getIntQueryParameter
import kr.co.dralero.valrazo.presentation.link.DeepLinkHost
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager

class VotesDetailPolicy :
   DeepLinkPolicy {

   lateinit var createVotesDetailIntent: FilteredIntentFactory

   /**
    * Unlike the other policies, the host is stored once in a field rather than returned by a
    * getter.
    */
   override val host: DeepLinkHost = DeepLinkHost.VOTES_DETAIL

   override fun resolveUriIntent(context: Context, uri: Uri, channel: InternalLinkManager.LinkChannel): Intent? {
      val tab = uri.getIntQueryParameter("tab", 0)
      // Only 1 and 2 pick specific filters; a missing tab (0) or any other value, e.g. 5, falls to
      // ALL.
      val filter = when (tab) {
         1 -> PostFilter.VOTE
         2 -> PostFilter.FREE_POST
         else -> PostFilter.ALL
      }
      // -1 means no category was given
      val categoryId =
         uri.getIntQueryParameter("category_id", -1).let { if (it == -1) null else it }

      // Apart from the context, only the filter and categoryId vary per link; every other argument
      // is a constant.
      return createVotesDetailIntent.create(context, false, 0, 0, null, filter, categoryId, false)
   }
}
