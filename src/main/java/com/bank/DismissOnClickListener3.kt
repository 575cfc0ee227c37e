package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the bottom sheet and blocks further clicks on the same view for 400 ms.
 */
public class DismissOnClickListener3(
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {
    /**
     * Disabling comes before dismiss so a second tap during the dismiss animation is ignored.
     */
    override fun onClick(v: View) {
        // Тимчасово вимикаємо view, щоб уникнути повторних кліків
        v.disable()

        // Закрити нижній лист
        bottomSheetDialog.dismiss()

        // Таймер на відновлення можливості клікати через 400 мс
        v.postDelayed(ClickDelayRunnable(v), 400L)
    }
}
