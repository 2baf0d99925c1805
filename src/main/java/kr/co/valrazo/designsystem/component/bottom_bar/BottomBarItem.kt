package kr.co.valrazo.designsystem.component.bottom_bar

/** The bottom bar's item under the name that the bar and the app's tabs use. */
typealias BottomBarItem = HDSBottomBarItem
