/*
 * Applies each ExampleInfoState to the fragment: the progress view is visible while loading, and a
 * non-null error goes to Retrofit2ErrorUtils only while the fragment has a context.
 */
package ua.telviro.utils.copilote.example

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.FlowCollector

import ua.telviro.utils.Retrofit2ErrorUtils

internal class ExampleInfoCollector(private val fragment: ExampleFragment) : FlowCollector<ExampleInfoState> {

    override suspend fun emit(value: ExampleInfoState) {
        fragment.binding.progressView.isVisible = value.isLoading
        value.error?.let { t ->
            fragment.context?.let {
                Retrofit2ErrorUtils().error(t, it, null)
            }
        }
    }
}
