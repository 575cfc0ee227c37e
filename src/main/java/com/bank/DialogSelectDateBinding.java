package com.bank;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding whose root is a LinearLayout. It exposes the action button, both lists and the
 * switch.
 */
public final class DialogSelectDateBinding implements ViewBinding {

  @NonNull public final MaterialButton actionButton;

  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView primaryList;

  @NonNull public final RecyclerView secondaryList;

  @NonNull public final SwitchCompat toggleSwitch;

  public DialogSelectDateBinding(@NonNull LinearLayout rootView,
                                  @NonNull MaterialButton actionButton, @NonNull AppCompatImageView closeButton,
                                  @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
                                  @NonNull SwitchCompat toggleSwitch, @NonNull AppCompatTextView titleLabel,
                                  @NonNull AppCompatTextView selectedDateLabel,
                                  @NonNull AppCompatTextView leftPrimaryColumnTitle,
                                  @NonNull AppCompatTextView rightSecondaryColumnTitle) {
	this.rootView = rootView;
	this.actionButton = actionButton;
	this.primaryList = primaryList;
	this.secondaryList = secondaryList;
	this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
	return rootView;
  }


}
