/*
 * Defines a private callback that takes an Int, a VoteState.Option and a VoteEvent, and ignores
 * all three.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteEvent
import vote.VoteState

private val emptyOptionAction: (Int, VoteState.Option, VoteEvent) -> Unit = { _, _, _ -> }
