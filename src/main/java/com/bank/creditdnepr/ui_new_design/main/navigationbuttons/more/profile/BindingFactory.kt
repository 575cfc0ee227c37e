/*
 * Turns a View into FragmentProfileBinding by delegating to FragmentProfileBinding::bind.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile

import android.view.View
import com.bank.FragmentProfileBinding

object BindingFactory : (View) -> FragmentProfileBinding by FragmentProfileBinding::bind
