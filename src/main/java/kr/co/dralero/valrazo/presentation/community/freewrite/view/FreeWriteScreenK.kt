/*
 * Defines a private callback that takes an Int and a VoteState and discards both arguments.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import vote.VoteState

private val emptyIndexedVoteAction: (Int, VoteState) -> Unit = { _, _ -> }
