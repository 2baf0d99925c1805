package kr.co.dralero.valrazo.presentation.home.view;

/** The activity component's injection of ConceptPlanningWebActivity, which its base calls. */
public interface ConceptPlanningWebActivityInjector {
    void injectConceptPlanningWebActivity(ConceptPlanningWebActivity activity);
}
