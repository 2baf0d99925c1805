package kr.co.dralero.valrazo.presentation.category.category_tab.view

/**
 * 이전 상위 메뉴로 이동 시 Effect.
 * @param menuScrollTo 메뉴 스크롤 람다.
 * @param previousParentMenuIndex 이전 상위 메뉴의 Index.
 */
suspend fun PreviousParentMenuScrollEffect(
    menuScrollTo: suspend (index: Int, isFromLeft: Boolean) -> Unit,
    previousParentMenuIndex: Int,
) {
    // Same call as the parent-menu effect: isFromLeft is always passed as true.
    menuScrollTo(previousParentMenuIndex, true)
}
