/*
 * Defines a private callback that receives a VoteState and ignores it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import vote.VoteState

private val emptyVoteAction: (VoteState) -> Unit = {}
