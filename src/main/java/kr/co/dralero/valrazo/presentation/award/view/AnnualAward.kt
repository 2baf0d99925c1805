package kr.co.dralero.valrazo.presentation.award.view

/** A category of an earlier year's award: one page of the earlier awards' page. */
data class AnnualAward(val awardId: Int, val code: String, val name: String)
