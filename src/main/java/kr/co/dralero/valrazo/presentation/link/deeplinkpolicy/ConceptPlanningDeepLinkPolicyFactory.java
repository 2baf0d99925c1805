/*
 * Returns a new ConceptPlanningDeepLinkPolicy on each provide call, with no arguments. Its intent
 * factory is set separately by ConceptPlanningDeepLinkPolicyInjector.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import di.ComponentProvider;

public abstract class ConceptPlanningDeepLinkPolicyFactory implements ComponentProvider {
    public static ConceptPlanningDeepLinkPolicy provide() {
        return new ConceptPlanningDeepLinkPolicy();
    }
}
