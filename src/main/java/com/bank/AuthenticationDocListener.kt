package com.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Takes the document chosen on SelectOnboardingWayFragment to the auth flow: the chosen method,
 * its callback url and step go to the select-auth-doc use case, and the next screen it answers
 * is posted to the auth screen result.
 */
class AuthenticationDocListener(private val fragment: AuthFragment) : DocNavigationListener {

    override val host: Fragment
        get() = fragment

    override fun navigateToStep(nextStep: String, callBackUrl: String, step: String?) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.selectAuthDocUseCase.invoke(nextStep, callBackUrl, step).collectLatest {
                viewModel.authScreenResult.value = it
            }
        }
    }
}
