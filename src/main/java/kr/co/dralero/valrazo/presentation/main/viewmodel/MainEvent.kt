package kr.co.dralero.valrazo.presentation.main.viewmodel

/**
 * Something the main screen keeps for a tab that is not shown yet (see MainEventViewModel).
 */
abstract class MainEvent
