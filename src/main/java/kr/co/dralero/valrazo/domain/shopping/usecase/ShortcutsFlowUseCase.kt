/*
 * Streams the shopping shortcuts, and if that flow fails, emits one value from the home flow in
 * their place and then completes.
 */
package kr.co.dralero.valrazo.domain.shopping.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kr.co.dralero.valrazo.domain.home.usecase.GetShortcutsUseCase
import shortcut.ShortcutItem

class ShortcutsFlowUseCase(
    private val getShortcutsUseCase: GetShortcutsUseCase,
    private val getDefaultShoppingShortcutsUseCase: GetHomeFlowUseCase
) {
    fun shortcutsFlow(): Flow<List<ShortcutItem>> {
        return getShortcutsUseCase.execute(ShortcutItem.Type.SHOPPING)
            .catch {
                // fall back to the default shopping shortcuts
                emit(getDefaultShoppingShortcutsUseCase.observeHome().first())
            }
    }
}
