/*
 * Two filter modes, INCLUDE and EXCLUDE, that ExpandedFilter carries, plus a Kotlin EnumEntries
 * list built once at class load.
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import org.jetbrains.annotations.NotNull;

public enum IngredientFilterType {
   INCLUDE,
   EXCLUDE;

   private static final kotlin.enums.EnumEntries<IngredientFilterType> $ENTRIES;

   @NotNull
   public static kotlin.enums.EnumEntries<IngredientFilterType> getEntries() {
      return $ENTRIES;
   }

   static {
      $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }
}
