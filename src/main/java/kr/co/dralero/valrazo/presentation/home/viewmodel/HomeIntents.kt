package kr.co.dralero.valrazo.presentation.home.viewmodel

import mvi.ViewIntent

// What the main screen tells the home tab's shared view models as it comes and goes.

/** The main screen is resumed. */
object HomeResume : ViewIntent

/** The main screen is visible again. */
object HomeVisible : ViewIntent

/** The main screen is stopped: what runs while it is in front stops until it resumes. */
object HomeStop : ViewIntent

/** A tab was switched to: the shown tab's data is refreshed. */
object HomeRefresh : ViewIntent
