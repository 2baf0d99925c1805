/*
 * Static setters that fill ShoppingHomeFragment's package-visible fields, one setter per field.
 * They cover six intent factories, an InternalLinkManager, a BaseBottomSheetDialogFragment and a
 * ShoppingHomeDependency. Each setter only assigns the value, with no null check, and a second
 * call replaces the earlier value. The setters are independent, so they can run in any order, but
 * a field stays unset until its setter has run.
 */
package kr.co.dralero.valrazo.presentation.shopping.view;

import di.ShoppingHomeDependency;

import kr.co.dralero.valrazo.presentation.link.BaseBottomSheetDialogFragment;
import kr.co.dralero.valrazo.presentation.link.InternalLinkManager;

import app.navigation.ContextIntentFactory;
import app.navigation.FilterIntentFactory;
import app.navigation.GoodsIntentFactory;
import app.navigation.IntBooleanIntentFactory;
import app.navigation.ProductIntentFactory;
import app.navigation.ReportIntentFactory;

public abstract class ShoppingHomeFragmentInjector {
    /**
     * Each factory setter below writes a field named after its factory type.
     */
    public static void setIntBooleanIntentFactory(ShoppingHomeFragment fragment, IntBooleanIntentFactory intBooleanIntentFactory) {
        fragment.intBooleanIntentFactory = intBooleanIntentFactory;
    }

    public static void setGoodsIntentFactory(ShoppingHomeFragment fragment, GoodsIntentFactory goodsIntentFactory) {
        fragment.goodsIntentFactory = goodsIntentFactory;
    }

    public static void setProductIntentFactory(ShoppingHomeFragment fragment, ProductIntentFactory productIntentFactory) {
        fragment.productIntentFactory = productIntentFactory;
    }

    public static void setReportIntentFactory(ShoppingHomeFragment fragment, ReportIntentFactory reportIntentFactory) {
        fragment.reportIntentFactory = reportIntentFactory;
    }

    public static void setFilterIntentFactory(ShoppingHomeFragment fragment, FilterIntentFactory filterIntentFactory) {
        fragment.filterIntentFactory = filterIntentFactory;
    }

    public static void setInternalLinkManager(ShoppingHomeFragment fragment, InternalLinkManager internalLinkManager) {
        fragment.internalLinkManager = internalLinkManager;
    }

    public static void setContextIntentFactory(ShoppingHomeFragment fragment, ContextIntentFactory contextIntentFactory) {
        fragment.contextIntentFactory = contextIntentFactory;
    }

    public static void setBottomSheet(ShoppingHomeFragment fragment, BaseBottomSheetDialogFragment bottomSheet) {
        fragment.bottomSheet = bottomSheet;
    }

    public static void setDependency(ShoppingHomeFragment fragment, ShoppingHomeDependency dependency) {
        fragment.dependency = dependency;
    }
}
