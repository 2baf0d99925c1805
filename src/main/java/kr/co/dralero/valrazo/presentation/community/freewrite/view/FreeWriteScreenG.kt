/*
 * Defines a private callback for a VoteState.Detail and a VoteItemEvent that ignores both values.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteItemEvent
import vote.VoteState

private val emptyDetailAction: (VoteState.Detail, VoteItemEvent) -> Unit = { _, _ -> }
