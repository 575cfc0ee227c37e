package com.bank

import android.app.Activity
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
                // The activity closes only when the result is OK and the
                // extra is true, and missing data counts as false.
                if (result.resultCode == Activity.RESULT_OK &&
                    result.data?.getBooleanExtra("IS_NEED_CLOSE_ACTIVITY", false) == true
                ) {
                    (target as OpenedDepositDetailsFragment).requireActivity().finish()
                }
            }

            14 -> {
                UserPhotoFragment.onImagePicked(
                    target as UserPhotoFragment,
                    o as ActivityResult
                )
            }
        }
    }
}
