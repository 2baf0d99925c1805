/*
 * Abstract HomeAction base whose every concrete subclass must supply a title through getTitle.
 */
package kr.co.dralero.valrazo.presentation.search.viewmodel;

import mvi.HomeAction;

public abstract class SearchViewModelBase implements HomeAction {
    public abstract String getTitle();
}
