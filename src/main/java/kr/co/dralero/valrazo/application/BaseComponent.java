package kr.co.dralero.valrazo.application;

/**
 * This has no members. It joins the activity-retained component with its builder and lifecycle
 * entry points.
 */
public abstract class BaseComponent implements components.ActivityRetainedComponent,
        managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, internal.GeneratedComponent
{
}
