/*
 * Hosts the take-photo story screen as a view animator. After inflation it binds the layout, wires
 * the close and gallery buttons, and then member-injects its activity and fragment references
 * through ViewScope. It is registered with EventBus only while attached to a window. Close hands a
 * back press to the injected activity, and the gallery button posts an OpenMedia event on the UI
 * thread for a subscriber to act on.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.ref.WeakReference
import javax.inject.Inject
import ua.telviro.databinding.StoryTakePhotoLayoutBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.view.BetterViewAnimator

class TakePhotoStoryView : BetterViewAnimator {
    private lateinit var binding: StoryTakePhotoLayoutBinding
    @Inject
    lateinit var mMainActivity : MainActivity
    @Inject
    lateinit var activity: BaseActivity
    @Inject
    lateinit var fragment: WeakReference<BaseFragment>

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    private fun finishFragment() {
        if (!BaseActivity.isActivityDestroyed(mMainActivity)) {
            mMainActivity.onBackPressed()
        }
    }

    public fun onPause() {
    }

    public fun onStop() {
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding has to exist before initViews, which reads binding.close and
        // binding.galleryImage.
        binding = StoryTakePhotoLayoutBinding.bind(this)
        initViews()
        // Injection runs after the listeners are set, so activity is filled in by the time a tap
        // can reach onCloseClicked.
        ViewScope.viewScope(context).inject(this)
    }


    private fun initViews() {
        binding.close.setOnClickListener(View.OnClickListener { onCloseClicked() })

        binding.galleryImage.setOnClickListener (View.OnClickListener{ EventBus.postToUi(OpenMedia()) })
    }

    private fun onFlashClicked(){
    }

    private fun onCloseClicked(){
        activity.onBackPressed()
    }

    private fun onCameraClicked(){
    }

    private fun onReverseCameraClicked(){
    }

    companion object {
        /**
         * OpenMedia and StoryUploaded carry no data; the event's type is the whole message.
         */
        class OpenMedia

        class StoryUploaded
    }


}
