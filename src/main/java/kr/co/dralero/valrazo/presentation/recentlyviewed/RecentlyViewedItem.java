package kr.co.dralero.valrazo.presentation.recentlyviewed;

import android.os.Bundle;

import bundles.BundleUtils;

import tuples.PairFactory;

public interface RecentlyViewedItem {

    RecentlyViewedType getItemType();

    int getItemId();

    int getIndex();

    int getInputValue();

    String getRequestId();

    String getSource();

    abstract class RecentlyViewedItemBundles {

        /**
         * Keys are fixed bundle names: getSource() goes under "promotion_name", and the item type
         * is stored as its string value, not the enum.
         */
        public static Bundle toBundle(RecentlyViewedItem item) {
            return BundleUtils.bundleOf(
                    PairFactory.create("item_type", item.getItemType().getValue()),
                    PairFactory.create("item_id", item.getItemId()),
                    PairFactory.create("index", item.getIndex()),
                    PairFactory.create("input_value", item.getInputValue()),
                    PairFactory.create("request_id", item.getRequestId()),
                    PairFactory.create("promotion_name", item.getSource())
            );
        }
    }
}
