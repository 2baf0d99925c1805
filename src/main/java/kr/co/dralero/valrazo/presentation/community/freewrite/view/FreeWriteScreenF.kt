/*
 * Defines a private callback that takes a VoteState.Item and a VoteItemAction; its body discards
 * both arguments.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.VoteItemAction
import vote.VoteState

private val emptyItemAction: (VoteState.Item, VoteItemAction) -> Unit = { _, _ -> }
