/*
 * Activity that hosts the feedback screen. It shows a FeedbackFragment through showFragment only
 * when it is created without saved state.
 */
package com.bank.creditdnepr.ui_new_design.feedback

import android.os.Bundle
import com.bank.ErrorHandlingActivity

class FeedbackActivity : ErrorHandlingActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Add the feedback fragment only on first creation
        if (savedInstanceState == null) {
            showFragment(FeedbackFragment())
        }
    }

    companion object
}
