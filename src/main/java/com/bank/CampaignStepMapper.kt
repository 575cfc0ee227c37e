package com.bank

import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.navigation.NavigationBarView
import com.rebbix.telviro.R
import rx.functions.Func1
import ua.telviro.ui.profile.photo.UserPhotoFragment

// One instance serves a single callback; kind selects which body runs
class CampaignStepMapper(
    val target: Any?,
    val kind: Int
) : Func1<Any?, Any?>, NavigationBarView.OnItemSelectedListener,
    ActivityResultCallback<Any?> {

    /**
     * The main host's bottom navigation (kind 4): each menu item opens the screen that
     * MainFragmentHost.getScreenFragment shows for it; the click is always consumed.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val host = target as MainFragmentHost
        when (item.itemId) {
            R.id.itemMain -> host.openScreen(MainScreen2.Primary)
            R.id.itemProducts -> host.openScreen(MainScreen2.Tertiary)
            R.id.itemMore -> host.openScreen(MainScreen2.Secondary)
        }
        return true
    }

    public override fun call(o: Any?): Any? {
        when (this.kind) {
            else -> throw IllegalArgumentException("No mapper for kind $kind")
        }
    }

    public override fun onActivityResult(o: Any?) {
        when (this.kind) {
            7 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK; the activity closes only when the result is OK and the
                // extra is true, and missing data counts as false.
                if (result.resultCode == -1 &&
                    result.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true
                ) {
                    (target as OpenedDepositDetailsFragment).requireActivity().finish()
                }
            }

            // Unlike kind 7, the result code is not checked here; a null Intent leaves both flags
            // false.
            13 -> {
                val result = o as ActivityResult
                val data: Intent? = result.data
                var IS_NEED_CLOSE_ACTIVITY = false
                var NEED_UP_DATE_TEMPLATES: Boolean
                if (data != null) {
                    IS_NEED_CLOSE_ACTIVITY = data.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false)
                    NEED_UP_DATE_TEMPLATES = data.getBooleanExtra("NEED_UP_DATE_TEMPLATES", false)
                } else {
                    NEED_UP_DATE_TEMPLATES = false
                }
                val fragment = target as LoadingFragment
                if (IS_NEED_CLOSE_ACTIVITY == true) {
                    // The OK result carrying the close flag is set before finishing so the caller
                    // receives it and can close in turn.
                    fragment
                        .requireActivity()
                        .setResult(-1, Intent().putExtra("IS_NEED_CLOSE_ACTIVITY", true))
                    fragment.requireActivity().finish()
                }

                // This still runs when the activity was finished just above.
                if (NEED_UP_DATE_TEMPLATES == true) {
                    fragment.viewModel.boolState.value = Unit
                }
            }

            14 -> {
                UserPhotoFragment.onImagePicked(
                    target as UserPhotoFragment,
                    o as ActivityResult
                )
            }

            else -> {
                // Any kind not listed above lands here and needs a CardSelectionScreen target;
                // cards reload only on RESULT_OK.
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    (target as CardSelectionScreen)
                        .paymentViewModel.loadCardsAndAccounts()
                }
            }
        }
    }
}
