package kr.co.dralero.valrazo.presentation.search.viewmodel;

import zp.HomeAction;

/**
 * Leaves getTitle and every HomeAction method to concrete subclasses.
 */
public abstract class SearchViewModelBase implements HomeAction {
    public abstract String getTitle();
}
