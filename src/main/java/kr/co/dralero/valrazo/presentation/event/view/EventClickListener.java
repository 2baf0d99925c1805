/*
 * Click callback taking an AdPrize and a boxed Integer position, which may be null.
 */
package kr.co.dralero.valrazo.presentation.event.view;

import event.AdPrize;

public interface EventClickListener {
    void onItemClick(AdPrize event, Integer position);
}
