/*
 * Injection contract that Hilt_HomeSampleSectionFragment.inject calls to fill a
 * HomeSampleSectionFragment.
 */
package kr.co.dralero.valrazo.presentation.sample.view.home;

public interface HomeSampleSectionComponent {

    void inject(
            HomeSampleSectionFragment instance
    );

}
