package com.bank

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.rebbix.telviro.R

/**
 * Screen changes inside the SDK activities (all of them host their screens in R.id.flContainer),
 * plus the keyboard and short messages that go with them.
 */
object FragmentNavigator {

    /**
     * Puts the fragment over the current one; back returns to the previous screen. An activity's
     * first screen (shown into an empty container) goes on no back stack, so back from it leaves
     * the activity.
     */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment) {
        val transaction = activity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.enter_from_left,
                R.animator.enter_from_right,
                R.animator.exit_from_right,
                R.animator.exit_from_left
            )
            .add(R.id.flContainer, fragment, fragment::class.java.name)
        if (activity.supportFragmentManager.findFragmentById(R.id.flContainer) != null) transaction.addToBackStack(null)
        transaction.commit()
    }

    @JvmStatic
    fun open(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    @JvmStatic
    fun openFragment(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    @JvmStatic
    fun navigate(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    @JvmStatic
    fun navigateTo(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    @JvmStatic
    fun showFragment(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    @JvmStatic
    fun show(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    @JvmStatic
    fun pushFragment(activity: FragmentActivity, fragment: Fragment) = addFragment(activity, fragment)

    /** Shows the fragment in place of the current one, without a back stack entry. */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment) {
        activity.supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, fragment, fragment::class.java.name)
            .commit()
    }

    @JvmStatic
    fun replace(activity: FragmentActivity, fragment: Fragment) = replaceFragment(activity, fragment)

    /** Returns to the previous screen. */
    @JvmStatic
    fun backStack(activity: FragmentActivity) {
        activity.supportFragmentManager.popBackStack()
    }

    /** Drops every screen put on the back stack. */
    @JvmStatic
    fun clearStack(activity: FragmentActivity) {
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardOn(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // Called before a screen change so the keyboard does not stay over the next screen.
    @JvmStatic
    fun prepare(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun prepareActivity(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun prepareForBack(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun prepareForNavigation(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun attach(activity: Activity) = hideKeyboard(activity)

    @JvmStatic
    fun setUp(activity: Activity) = hideKeyboard(activity)

    /** Short message over the given screen; at the top unless isBottomAlign. */
    @JvmStatic
    fun showErrorMessage(root: View, message: String, isBottomAlign: Boolean = true) {
        val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        if (!isBottomAlign) {
            val params = snackbar.view.layoutParams
            if (params is FrameLayout.LayoutParams) {
                params.gravity = Gravity.TOP
                snackbar.view.layoutParams = params
            }
        }
        snackbar.show()
    }

    @JvmStatic
    fun showErrorMessage(root: Activity, message: String, isBottomAlign: Boolean = true) {
        showErrorMessage(root.window.decorView, message, isBottomAlign)
    }

    /** Shows a toast with the message and returns it. */
    @JvmStatic
    fun makeToast(duration: Int, activity: Activity, message: String): Toast {
        val toast = Toast.makeText(activity, message, duration)
        toast.show()
        return toast
    }

    @JvmStatic
    fun showMessage(duration: Int, activity: Activity, message: String) {
        makeToast(duration, activity, message)
    }
}

/** The same helper under the name the keyboard and toast callers use. */
typealias KeyboardUtils2 = FragmentNavigator
