package kr.co.dralero.valrazo.presentation.dictionary;

/** The component that BaseToolbarActivity's generatedComponent() returns must implement this. */
public interface DICContentAllergyActivityInjector {

    void injectDICContentAllergyActivity(DICContentAllergyActivity activity);
}
