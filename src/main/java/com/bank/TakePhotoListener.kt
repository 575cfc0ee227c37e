package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.ConfirmPhotoScreen

/**
 * Camera step of the auth flow: the saved photo's path is kept on the auth fragment (the confirm
 * screen reads photoFilePath), then the confirm screen of the same page is shown.
 */
class TakePhotoListener(
    private val fragment: AuthFragment,
    private val nextPageId: String?
) : PhotoCaptureFragment.PhotoPathListener {
    override fun onPhotoSaved(pageId: String, path: String) {
        fragment.photoFilePath = path
        fragment.viewModel.authScreenResult.value = Result.success(ConfirmPhotoScreen(nextPageId))
    }
}
