/*
 * Dismisses a bottom sheet dialog on click and re-enables the tapped view 400 ms later through a
 * posted task, so repeat taps are blocked meanwhile.
 */
package com.bank

import android.view.View

class BottomSheetClickListener(dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : View.OnClickListener
{
    @JvmField
    final val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
    
    init
    {
        this.dialog = dialog
    }
    
    public override fun onClick(view: View)
    {
        ViewUtils.disableClick(view)
        this.dialog.dismiss()
        // The delay keeps the view disabled while the dialog closes, so a quick second tap does
        // nothing.
        view.postDelayed(DismissFeedbackTask(view), 400L)
    }
    
    class DismissFeedbackTask(view: View) : Runnable
    {
        @JvmField
        final val view: View
        
        init
        {
            this.view = view
        }
        
        public override fun run()
        {
            ViewUtils.enableClick(this.view)
        }
    }
}
