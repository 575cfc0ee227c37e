package com.bank;

import android.location.Location;

import androidx.activity.result.ActivityResultCallback;

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

/**
 * The location permission result callback of BranchesAndAtmsFragment (the only caller, kind 0).
 * target must be that fragment, or a ClassCastException follows.
 */
public final class DelegatingCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean granted) {
        BranchesAndAtmsFragment branchesAndAtmsFragment = (BranchesAndAtmsFragment) this.target;
        BranchesAndAtmsFragment.Companion companion = BranchesAndAtmsFragment.Companion;
        // The result is unboxed without a null check, so a null result throws. A false result
        // clears the location to 0.0, 0.0, and the third argument depends on whether the screen
        // was opened from top-up.
        if (!granted.booleanValue()) {
            if (branchesAndAtmsFragment.comeFromTopUpScreen) {
                branchesAndAtmsFragment.getSwitchViewModel().updateLocation(0.0, 0.0, "");
            } else {
                branchesAndAtmsFragment.getSwitchViewModel().updateLocation(0.0, 0.0, "true");
            }
        } else {
            // Only a granted result records initialStartRequest and starts the location request.
            branchesAndAtmsFragment.getSwitchViewModel().setInitialStartRequest(granted);
            // The last known location; a null location is handled by ResultObserver2 kind 5.
            Task<Location> task = LocationServices.getFusedLocationProviderClient(branchesAndAtmsFragment.requireActivity()).getLastLocation();
            // A null task is skipped; otherwise its result goes to ResultObserver2 with kind 5
            // for this fragment.
            if (task != null) {
                task.addOnSuccessListener(new ResultObserver2(branchesAndAtmsFragment, 5)::invoke);
            }
        }
    }
}
