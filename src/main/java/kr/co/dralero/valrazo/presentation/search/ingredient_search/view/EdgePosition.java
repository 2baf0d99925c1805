/*
 * Two-value enum, START and END, that also exposes a Kotlin EnumEntries list built once from
 * values().
 */
package kr.co.dralero.valrazo.presentation.search.ingredient_search.view;

import org.jetbrains.annotations.NotNull;

public enum EdgePosition {
   START,
   END;

   private static final kotlin.enums.EnumEntries<EdgePosition> $ENTRIES;

   @NotNull
   public static kotlin.enums.EnumEntries<EdgePosition> getEntries() {
      return $ENTRIES;
   }

   static {
      // Runs after both constants are constructed, so values() already holds START and END.
      $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }
}
