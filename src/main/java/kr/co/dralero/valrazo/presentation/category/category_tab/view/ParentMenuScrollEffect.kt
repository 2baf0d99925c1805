package kr.co.dralero.valrazo.presentation.category.category_tab.view

/**
 * 상위 메뉴로 이동 시 Effect.
 * @param menuScrollTo 메뉴 스크롤 람다.
 * @param parentMenuIndex 이동할 상위 메뉴의 Index.
 */
suspend fun ParentMenuScrollEffect(
    menuScrollTo: suspend (index: Int, isFromLeft: Boolean) -> Unit,
    parentMenuIndex: Int,
) {
    // isFromLeft is always true here, whatever the actual scroll direction.
    menuScrollTo(parentMenuIndex, true)
}
