/*
 * Loads pre-onboarding data on the view model's coroutine scope and publishes the result as a
 * state flow that starts in Loading and moves to Success or Error.
 */
package ua.telviro.ui.preonbording

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ua.telviro.data.rest.CoroutinesRestApi

class PreOnbordingViewModel(
    private val api: CoroutinesRestApi
) : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _uiState =
        MutableStateFlow<PreOnboardingUiState>(PreOnboardingUiState.Loading)
    val uiState: StateFlow<PreOnboardingUiState> = _uiState.asStateFlow()

    /**
     * Each call launches a new request, and the state is not reset to Loading, so a retry after
     * Error keeps showing Error until the call returns.
     */
    fun load() {
        viewModelScope.launch {
            try {
                val data = api.getPreOnboarding()
                _uiState.value = PreOnboardingUiState.Success(data)
            } catch (e: Exception) {
                _uiState.value = PreOnboardingUiState.Error(e)
            }
        }
    }
}
