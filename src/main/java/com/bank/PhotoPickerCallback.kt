package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.TakePhotoScreen

/**
 * Passes a confirmed document photo of one auth page to the view model,
 * or opens the photo screen again for that page.
 */
class PhotoPickerCallback(
  @JvmField val fragment: AuthFragment,
  @JvmField val pageId: String?
) : ConfirmDocumentPhotoFragment.Listener {
  /**
   * The "selfie" page goes to its own endpoint; every other page is sent as a document with its
   * page id.
   */
  override fun onPhotoConfirmed(base64String: String) {
    if (pageId == "selfie") {
      fragment.viewModel.sendSelfie(base64String)
    } else if (pageId != null) {
      // Without a page id the document has no page to be sent for.
      fragment.viewModel.sendDocument(pageId, base64String)
    }
  }

  override fun onRePhotoRequested() {
    // With no page id there is no page to reopen, so the request is ignored.
    if (pageId != null) {
      // The auth screen opens the camera of that page again, as for its first photo.
      fragment.viewModel.authScreenResult.value = Result.success(TakePhotoScreen(pageId))
    }
  }
}
