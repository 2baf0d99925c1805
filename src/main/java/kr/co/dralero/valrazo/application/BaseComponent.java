/*
 * Abstract Hilt activity-retained component type with no members of its own, joining the retained
 * component with entry points for activity builders and the retained lifecycle.
 */
package kr.co.dralero.valrazo.application;

public abstract class BaseComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent
{
}
