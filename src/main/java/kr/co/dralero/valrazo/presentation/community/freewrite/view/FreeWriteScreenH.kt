/*
 * Defines a private callback that accepts an IngredientChip and does nothing with it.
 */
package kr.co.dralero.valrazo.presentation.community.freewrite.view

import kr.co.dralero.valrazo.presentation.community.vote.view.componets.IngredientChip

private val emptyIngredientAction: (IngredientChip) -> Unit = {}
