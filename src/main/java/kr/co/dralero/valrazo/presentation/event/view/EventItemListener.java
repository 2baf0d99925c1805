package kr.co.dralero.valrazo.presentation.event.view;

import event.EventCategoryTab;

/**
 * Callback told that a category tab was shown.
 */
public interface EventItemListener {
    void onTabShown(EventCategoryTab item);
}
