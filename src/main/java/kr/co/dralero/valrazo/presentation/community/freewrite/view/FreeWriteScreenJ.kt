/*
 * Defines a private callback that takes a nullable VoteCategory and does nothing, whether it gets
 * null or a value.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import vote.VoteCategory

private val emptyVoteCategoryAction: (VoteCategory?) -> Unit = {}
