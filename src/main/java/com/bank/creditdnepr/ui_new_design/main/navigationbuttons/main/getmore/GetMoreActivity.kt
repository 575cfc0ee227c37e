package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore

import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import com.bank.ErrorHandlingActivity
import com.bank.KeyboardUtils2
import com.bank.OnContactClick
import com.bank.setArgs
import com.bank.domain.model.moreproducts.MoreProduct

/**
 * Opens the product list passed in the intent, with dark status bar icons.
 */
class GetMoreActivity : ErrorHandlingActivity() {

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // Light status bar appearance means dark icons, for a light background.
        windowInsetsController.isAppearanceLightStatusBars = true

        // On recreation the fragment manager restores the fragment itself, so opening it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val moreProducts = intent?.extras?.getParcelableArrayList<MoreProduct>("EXTRA_MORE_PRODUCTS")
            // With no product list extra, no fragment is opened and the screen stays empty.
            if (moreProducts != null) {
                val fragment =
                    MoreProductsFragment().apply {
                        setArgs(OnContactClick(moreProducts, 8))
                    }
                KeyboardUtils2.openFragment(this, fragment)
            }
        }
    }
}
