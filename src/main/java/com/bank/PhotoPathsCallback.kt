/*
 * Receives the image paths from the selfie camera listener. It posts them, with the optional
 * design info, as a successful confirm-multi-photo screen result on the auth fragment's view
 * model.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment
import com.bank.domain.model.Result
import com.bank.domain.model.auth.ConfirmMultiPhotoScreen
import com.bank.domain.model.promo.DesignInfo

class PhotoPathsCallback(private val fragment: AuthFragment, private val designInfo: DesignInfo?) :
    SelfieCameraFragment.ImagesListener {
    override fun onImagesReady(pathToFile: java.util.ArrayList<String>) {
        fragment.viewModel.authScreenResult.value = Result.success(
            ConfirmMultiPhotoScreen(
                pathToFile = pathToFile,
                designInfo = designInfo
            )
        )
    }
}
