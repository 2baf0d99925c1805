package kr.co.dralero.valrazo.presentation.community.freewrite.view

/** The board's type filter (all, questions, free posts) under the name that its list (`CommunityListSuccess`) gives it. */
typealias CommunityFilter = FreeWriteCategory
