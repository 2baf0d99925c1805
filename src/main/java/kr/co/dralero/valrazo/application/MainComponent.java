package kr.co.dralero.valrazo.application;

/**
 * This abstract type has no members. It only gathers the entry-point interfaces, including
 * ApplicationInjector, into one type.
 */
public abstract class MainComponent implements
        flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        internal.GeneratedComponent,
        ApplicationInjector,
        sign.SignRepositoryEntryPoint,
        offerwall.OfferwallEntryPoint,
        home.HomeEntryPoint
{

}
