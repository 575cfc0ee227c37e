/*
 * Decides when to offer the app-rating dialog, shows it, and records the user's choice as a wait
 * before the next offer. showAppReview checks canWeShow, asks the Play review manager for a
 * ReviewInfo and passes it into the dialog through its arguments bundle. The three buttons each
 * call nextShowAfter with a different wait (60, 180 or 31 days) and then dismiss the dialog.
 * canWeShow later compares against that wait. The wait and the last time live in TinyDB and are
 * shared by the companion functions.
 */
package ua.telviro.ui.app_review

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.TimeUnit
import ua.telviro.databinding.MarketReviewDialogViewBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.TinyDB

/*
Класс окна для рейтинга приложения
 */
class MarketReviewDialogFragment : DialogFragment() {

    /**
     * Inflated in onCreateDialog, which DialogFragment runs before onCreateView returns
     * binding.root.
     */
    private lateinit var binding: MarketReviewDialogViewBinding

    companion object {

        val TAG = Companion::class.simpleName

        const val REVIEW_INFO = "REVIEW_INFO"

        /**
         * Stored count of days to wait after LAST_SHOW_TIME before canWeShow allows another offer.
         */
        const val NEXT_SHOW_DAYS_COUNT = "NEXT_SHOW_DAYS_COUNT"
        private const val LAST_SHOW_TIME = "review_last_show_time"
        private const val SHOW_REVIEW_DIALOG = "SHOW_REVIEW_DIALOG"

        private const val MONTH = 31
        private const val DAYS_60 = 60
        private const val DAYS_180 = 180

        /**
         * The review request is asynchronous, and a failed request shows nothing. Showing the
         * dialog records no time, so the wait starts only when a button or isShowed calls
         * nextShowAfter.
         */
        fun showAppReview(activity: Activity?) {
            if (activity == null) {
                return
            }
            //Показывали ли?
            if (!canWeShow(activity)) {
                return
            }
            val reviewManager = ReviewManagerFactory.create(activity)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    //Показываем диалог только поверх BaseActivity
                    if (activity is BaseActivity) {
                        val dialog = newInstance(reviewInfo)
                        val supportFragmentManager = activity.supportFragmentManager
                        dialog.show(supportFragmentManager, TAG)
                    }
                }
            }
        }

        fun canWeShow(context: Context): Boolean {
            val tinyDB = TinyDB(context)
            //Когда был последний показ
            val lastTime: Long = tinyDB.getLong(LAST_SHOW_TIME, 0L)
            val nextShowDaysCount = tinyDB.getInt(NEXT_SHOW_DAYS_COUNT)

            // With no recorded time yet, the first offer is allowed at once.
            if (lastTime == 0L) {
                return true
            }
            // One day is 86,400,000 ms. Because duration is a Long, nextShowDaysCount * duration
            // is computed in Long. Example: a last time T with 60 days gives T + 5,184,000,000, so
            // the dialog is allowed again 60 days later by server time.
            val duration = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

            return ServerDateTimeUtils.getCurrentTimeMillis() >= lastTime + nextShowDaysCount * duration
        }

        /**
         * Consumes a one-time flag. When the flag is set, it is removed and the next offer is
         * pushed 31 days out, so a second call returns false.
         */
        fun isShowed(context: Context): Boolean {
            val tinyDB = TinyDB(context)
            if (tinyDB.getBoolean(SHOW_REVIEW_DIALOG)) {
                tinyDB.remove(SHOW_REVIEW_DIALOG)
                nextShowAfter(MONTH, context)
                return true
            }
            return false
        }

        /**
         * Writes both the wait and the current server time, because canWeShow reads the pair
         * together.
         */
        fun nextShowAfter(days: Int, context: Context?) {
            if (context == null){
                return
            }
            val tinyDB = TinyDB(context)
            tinyDB.putInt(NEXT_SHOW_DAYS_COUNT, days)
            tinyDB.putLong(LAST_SHOW_TIME, ServerDateTimeUtils.getCurrentTimeMillis())
        }

        /**
         * ReviewInfo may be null; showGoogleReview then launches nothing.
         */
        fun newInstance(reviewInfo: ReviewInfo?): MarketReviewDialogFragment {
            val fragment = MarketReviewDialogFragment()
            val args = Bundle()
            args.putParcelable(REVIEW_INFO, reviewInfo)
            fragment.arguments = args
            return fragment
        }

        private fun onReviewFlowComplete(it: Task<*>) {
            //Ошибки не обрабатываем
        }

        private fun onShowGoogleReviewClick(dialog: MarketReviewDialogFragment, view: View) {
            // Checked before requireActivity, which would throw when the fragment is detached.
            if (dialog.activity == null) {
                return
            }
            // The wait is saved before launching, so it holds even if launching fails. Any
            // exception is only logged to Crashlytics, and the dialog then stays open because
            // dismiss is not reached.
            try {
                nextShowAfter(DAYS_60, dialog.requireActivity())
                val activity = dialog.requireActivity()
                dialog.showGoogleReview(activity)
                dialog.dismissAllowingStateLoss()
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(Throwable("MarketReviewDialogFragment $ex"))
            }
        }

        private fun onSendReviewClick(dialog: MarketReviewDialogFragment, view: View) {
            // A written review earns the longest wait, 180 days, before the next offer.
            nextShowAfter(DAYS_180, dialog.requireActivity())

            SendReviewFragment.show(dialog.requireContext())

            dialog.dismissAllowingStateLoss()
        }

        /**
         * Returning true consumes the back key release. Together with setCancelable(false) and
         * ignored outside touches, this leaves the three buttons as the only way to close the
         * dialog.
         */
        private fun isBackKeyUp(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }

        private fun onCloseDialogClick(dialog: MarketReviewDialogFragment, view: View) {
            // Closing without a choice waits 31 days.
            nextShowAfter(MONTH, dialog.requireContext())
            dialog.dismissAllowingStateLoss()
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = MarketReviewDialogViewBinding.inflate(layoutInflater)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> isBackKeyUp(dialogInterface, keyCode, event) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //На телефонах растягиваем окно на всю ширину
        if (!DeviceUtils.isTablet(context)) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers live in the companion and receive this dialog explicitly.
        binding.showGoogleReview.setOnClickListener { onShowGoogleReviewClick(this, it) }
        binding.showSendReview.setOnClickListener { onSendReviewClick(this, it) }
        binding.closeDialog.setOnClickListener { onCloseDialogClick(this, it) }
    }

    /**
     * show() can throw when the manager's state is already saved. The fallback adds the fragment
     * with commitAllowingStateLoss so the dialog still appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }

    }

    /**
     * Launches the Play in-app review flow only when a ReviewInfo was passed in the arguments;
     * onReviewFlowComplete ignores the flow's result.
     */
    private fun showGoogleReview(activity: Activity){
        val reviewInfo: Parcelable? = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // On API 33 and higher the ReviewInfo is read with the typed getParcelable, otherwise
                // with the older getParcelable.
                bundle.getParcelable(REVIEW_INFO, ReviewInfo::class.java) as Parcelable?
            else
                bundle.getParcelable<Parcelable>(REVIEW_INFO) as? ReviewInfo
        }
        if (reviewInfo != null) {
            val otherInfo = arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getParcelable(REVIEW_INFO, ReviewInfo::class.java)
                else
                    bundle.getParcelable<Parcelable>(REVIEW_INFO) as? ReviewInfo
            }
            if (otherInfo != null) {
                val manager = ReviewManagerFactory.create(activity)
                val flow = manager.launchReviewFlow(activity, otherInfo)
                flow.addOnCompleteListener { onReviewFlowComplete(it) }
            }
        }
    }
}
