package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.support.SupportActivity

public class SupportClickListener(
    private val fragment: BaseFragment2
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Тимчасово вимикаємо view
        ViewUtils.disableView(v)

        // Перехід на екран підтримки
        fragment.let { host ->
            host.startActivity(
                SupportActivity.Companion.createIntent(
                    context = host.requireContext()
                )
            )

            // This activity is finished after launching support, so back does not return to this
            // screen.
            host.requireActivity().finish()
        }

        // Таймер на відновлення можливості клікати через 400 мс
        v.postDelayed(SupportClickRunnable(v), 400L)
    }
}
