/*
 * Stateless ViewIntent marker reached through a shared INSTANCE; it carries no data, only its
 * type.
 */
package kr.co.dralero.valrazo.presentation.category.category_tab.viewmodel;

import mvi.ViewIntent;

public final class CategoryTabFilterFactory implements ViewIntent {
  public static final CategoryTabFilterFactory INSTANCE = new CategoryTabFilterFactory();
}
