/*
 * Stores a ThreeStringIntentFactory in the policy's createConceptPlanningWebActivityIntent field.
 * The policy must already exist, and a repeat call overwrites the earlier factory.
 */
package kr.co.dralero.valrazo.presentation.link.deeplinkpolicy;

import app.navigation.ThreeStringIntentFactory;

public abstract class ConceptPlanningDeepLinkPolicyInjector {
    public static void setDependency(ConceptPlanningDeepLinkPolicy deepLinkPolicy, ThreeStringIntentFactory createConceptPlanningWebActivityIntent) {
        deepLinkPolicy.createConceptPlanningWebActivityIntent = createConceptPlanningWebActivityIntent;
    }
}
