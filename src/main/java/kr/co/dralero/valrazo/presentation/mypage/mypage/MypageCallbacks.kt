/*
 * Holds shared lambdas that ignore their arguments, one set each for no-argument, String, nullable
 * Gender and nullable Boolean callback types, ready to be passed wherever such a callback is
 * required but no work is wanted.
 */
package kr.co.dralero.valrazo.presentation.mypage.mypage

import gender.Gender

object MypageCallbacks {
    val NoOpAction: () -> Unit = { }
    val NoOpRefreshAction: () -> Unit = { }
    val NoOpResetAction: () -> Unit = { }

    val NoOpStringHandler: (String) -> Unit = { }
    val NoOpStringConsumer: (String) -> Unit = { }

    val UserConsumer: (Gender?) -> Unit = { }
    val UserLoadConsumer: (Gender?) -> Unit = { }

    val FlagConsumer: (Boolean?) -> Unit = { }
    val FlagUpdateConsumer: (Boolean?) -> Unit = { }

    val NoOpCloseAction: () -> Unit = { }
}
