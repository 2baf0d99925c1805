/*
 * Stateless HomeAction marker reached through a shared INSTANCE; only its type carries meaning.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel;

import mvi.HomeAction;

public final class CategoryTabTabsFactory implements HomeAction {
  public static final CategoryTabTabsFactory INSTANCE = new CategoryTabTabsFactory();
}
