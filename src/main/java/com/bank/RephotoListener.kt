package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import kotlinx.coroutines.launch

/**
 * Host of the re-photo step (RephotoFragment) inside the auth flow: the user agrees to photograph the
 * listed documents again, which is sent to the server (RePhotoDocumentCoroutine); the screen it answers
 * with goes to the auth flow.
 */
class RephotoListener(val fragment: AuthFragment) {
    fun rePhotoDocuments() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { RePhotoDocumentCoroutine(viewModel)() }
    }
}
