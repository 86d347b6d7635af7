/*
 * Abstract base of ViewModelComponentImpl that joins the Hilt view-model component with its
 * view-model map entry point.
 */
package app.dialog;

public abstract class BaseViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
