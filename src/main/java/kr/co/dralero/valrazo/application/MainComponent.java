/*
 * Abstract component type with no members of its own. It combines builder entry points for
 * retained and service components, the ApplicationInjector inject(ValraZo) call, and the sign,
 * offerwall and home entry points.
 */
package kr.co.dralero.valrazo.application;

public abstract class MainComponent implements
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        ApplicationInjector,
        sign.SignRepositoryEntryPoint,
        offerwall.OfferwallEntryPoint,
        home.HomeEntryPoint
{

}
