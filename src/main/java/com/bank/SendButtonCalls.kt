package com.bank

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsNewDesignFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity as CardScreenActivity
import com.bank.domain.model.design.Design
import com.google.android.material.button.MaterialButton

// What SendButtonClickListener (the amount step's Send) calls in the forms it calls them.

fun Activity.hideKeyboard() = FragmentNavigator.hideKeyboard(this)

fun FragmentActivity.navigateTo(fragment: Fragment) = FragmentNavigator.navigateTo(this, fragment)

fun BaseFragment2.Companion.applyButtonState(
    fragment: BaseFragment2,
    status: Boolean,
    button: MaterialButton,
    customTextColor: Int? = null,
    buttonColor: Int? = null,
) = fragment.applyButtonState(status, button, customTextColor, buttonColor)

typealias CardDetailsActivity = CardScreenActivity

/** The card screen of the sender [id]; its fragment reads none of these arguments (it gets its card from its opener). */
fun CardScreenActivity.Companion.newInstance(id: String, edit: Boolean, design: Design?): Fragment =
    CardDetailsNewDesignFragment().apply { arguments = bundleOf("id" to id, "edit" to edit, "EXTRA_SCREEN_DESIGN" to design) }
