/*
 * Do-nothing callback taking a ShortcutItem, the default shortcut-impression handler for
 * RankingBottomSheetRoute.
 */
package kr.co.dralero.valrazo.presentation.ranking.rankingcompose

import qq.ShortcutItem

object NoOpShortcutImpressionAction : Function1<ShortcutItem, Unit> {
  override fun invoke(item: ShortcutItem) {
  }
}
