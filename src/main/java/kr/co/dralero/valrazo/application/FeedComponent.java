/*
 * Abstract Hilt view-model component type with no members of its own, exposing the view-model
 * factories entry point.
 */
package kr.co.dralero.valrazo.application;

public abstract class FeedComponent implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{

}
