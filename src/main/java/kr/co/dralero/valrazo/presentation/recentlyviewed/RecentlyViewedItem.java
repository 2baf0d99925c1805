/*
 * Describes one recently viewed entry and flattens it into a Bundle: toBundle reads each getter
 * once and stores it under a fixed key, writing the type as its string value.
 */
package kr.co.dralero.valrazo.presentation.recentlyviewed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

public interface RecentlyViewedItem {

    RecentlyViewedType getItemType();

    int getItemId();

    int getIndex();

    int getInputValue();

    String getRequestId();

    String getSource();

    abstract class RecentlyViewedItemBundles {

        public static Bundle toBundle(RecentlyViewedItem item) {
            // getSource is stored under promotion_name; a null getItemType throws
            // NullPointerException before bundleOf is reached.
            return BundleKt.bundleOf(
                    TuplesKt.to("item_type", item.getItemType().getValue()),
                    TuplesKt.to("item_id", item.getItemId()),
                    TuplesKt.to("index", item.getIndex()),
                    TuplesKt.to("input_value", item.getInputValue()),
                    TuplesKt.to("request_id", item.getRequestId()),
                    TuplesKt.to("promotion_name", item.getSource())
            );
        }
    }
}
