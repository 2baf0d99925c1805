package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit;

import androidx.compose.foundation.layout.g1_2;

public interface PaddingValuesProvider {
    /**
     * Returns a g1_2 value from androidx.compose.foundation.layout for callers to apply.
     */
    g1_2 getValues();
}
