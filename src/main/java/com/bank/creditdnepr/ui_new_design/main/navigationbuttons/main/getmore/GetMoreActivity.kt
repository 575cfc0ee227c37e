/*
 * Opens a screen that takes a list of MoreProduct and, on first creation, hosts a
 * MoreProductsFragment for it. newIntent stores the list as a parcelable ArrayList under
 * "EXTRA_MORE_PRODUCTS", and onCreate reads it back under the same key.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.getmore

import androidx.core.view.WindowInsetsControllerCompat
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.KeyboardUtils2
import com.bank.OnContactClick
import com.bank.domain.model.moreproducts.MoreProduct
import com.bank.setArgs

class GetMoreActivity : ErrorHandlingActivity() {

    companion object {
        fun newIntent(context: Context, moreProducts: List<MoreProduct>?): Intent =
            Intent(context, GetMoreActivity::class.java).apply {
                // A null list stores a null extra, so onCreate finds no list and opens no
                // fragment.
                putParcelableArrayListExtra("EXTRA_MORE_PRODUCTS", moreProducts?.let { ArrayList(it) })
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = true

        // Skipped when state is being restored, so the fragment is built only on the first start.
        if (savedInstanceState == null) {
            val moreProducts = intent?.extras?.getParcelableArrayList<MoreProduct>("EXTRA_MORE_PRODUCTS")
            if (moreProducts != null) {
                val fragment =
                    MoreProductsFragment().apply {
                        setArgs({ OnContactClick(moreProducts, 8)(this) })
                    }
                KeyboardUtils2.openFragment(this, fragment)
            }
        }
    }
}
