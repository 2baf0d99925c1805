package kr.co.dralero.valrazo.presentation.ranking.rankingcompose.unit;

import androidx.compose.foundation.layout.PaddingValues;

public interface PaddingValuesProvider {
    /**
     * Returns the PaddingValues for callers to apply.
     */
    PaddingValues getValues();
}
