/*
 * Abstract base of ActivityComponentBuilder that gathers the Hilt activity-retained component
 * interfaces and their builder and lifecycle entry points.
 */
package app.dialog;

public abstract class BaseActivityComponentBuilder implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
