package com.bank;

import android.location.Location;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import rx.functions.Action1;
import rx.functions.Func1;

import ua.telviro.data.checkuot.BalanceRefreshHelper$start$1;
import ua.telviro.ui.black.BlackInfoView;
import ua.telviro.ui.chat.MessagesView;
import ua.telviro.ui.landing.loader.LandingLoader;
import ua.telviro.ui.landing.sections.CampaignsSectionView;
import ua.telviro.ui.view.MKAppCompatEditText;

/**
 * One adapter that forwards each listener interface to a static helper on the object held in
 * target. Only call(Object) reads kind; every other method casts target to its own type, so an
 * instance must be built with the target type its caller's interface expects, or a
 * ClassCastException follows.
 */
public final class DelegatingCallback implements Action1, ActivityResultCallback<Boolean>, SmartTabLayout.OnTabClickListener, Func1, MKAppCompatEditText.KeyBoardInputCallbackListener {
    public final int kind;
    public final Object target;

    public DelegatingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.ogaclejapan.smarttablayout.SmartTabLayout.OnTabClickListener
    public void onTabClicked(int i) {
        CampaignsSectionView.dispatchTimeTabClick$lambda5((CampaignsSectionView) this.target, i);
    }

    @Override // ua.telviro.ui.view.MKAppCompatEditText.KeyBoardInputCallbackListener
    public void onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        MessagesView.onCreateInputConnection$lambda13((MessagesView) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // rx.functions.Func1
    public Object call_5(Object obj) {
        return LandingLoader.applyTopProductsLoadFunction$lambda0((CallbackDispatcher) this.target, obj);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Kind 0 forwards the value to the balance refresh dispatcher; any other kind treats the
        // value as a Throwable and hands it to BlackInfoView, so a non-Throwable there fails the
        // cast.
        switch (this.kind) {
            case 0:
                BalanceRefreshHelper$start$1.dispatchResult((CallbackDispatcher) this.target, obj);
                return;
            default:
                BlackInfoView.handleLoadError((BlackInfoView) this.target, (Throwable) obj);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Boolean obj) {
        BranchesAndAtmsFragment branchesAndAtmsFragment = (BranchesAndAtmsFragment) this.target;
        BranchesAndAtmsFragment.Companion companion = BranchesAndAtmsFragment.Companion;
        // The result is unboxed without a null check, so a null result throws. A false result
        // clears the location to 0.0, 0.0, and the third argument depends on whether the screen
        // was opened from top-up.
        if (!((Boolean) obj).booleanValue()) {
            if (branchesAndAtmsFragment.comeFromTopUpScreen) {
                branchesAndAtmsFragment.getSwitchViewModel().updateLocation(0.0, 0.0, "");
            } else {
                branchesAndAtmsFragment.getSwitchViewModel().updateLocation(0.0, 0.0, "true");
            }
        } else {
            // Only a granted result records initialStartRequest and starts the location request.
            branchesAndAtmsFragment.getSwitchViewModel().setInitialStartRequest((Boolean) obj);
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
