/*
 * Hosts the screen where a story photo or video is picked, reacting to bus events that the
 * inflated TakePhotoStoryView and the upload flow post. An OpenMedia event launches the system
 * picker through the launcher registered in onViewCreated. A successful pick hands the chosen URI
 * to UploadStoryFragment. A StoryUploaded event, posted once an upload completes, leaves this
 * screen with a back press.
 */
package ua.telviro.ui.srories.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bank.postFabVisibility
import com.squareup.otto.Subscribe
import dagger.ObjectGraph
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.srories.view.TakePhotoStoryView
import ua.telviro.ui.srories.view.TakePhotoStoryView.Companion.OpenMedia
import ua.telviro.ui.srories.view.TakePhotoStoryView.Companion.StoryUploaded

public class TakePhotoStoryFragment : BaseFragment() {

    /**
     * Set only while the view exists and cleared in onDestroyView, so the fragment does not keep
     * the destroyed view.
     */
    private var takePhotoStoryView: TakePhotoStoryView? = null

    /**
     * Assigned in onViewCreated, and onOpenMedia uses it, so an OpenMedia event must not arrive
     * before the view has been created.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun createFragmentGraph(): ObjectGraph =
        FragmentScope.fragmentScope(this).resultGraph

    override fun getBackgroundColorId(): Int = android.R.color.white

    override fun onSetupTitle() {
        super.onSetupTitle()
        // The base title setup runs first, and then its toolbar title is hidden for this screen.
        baseTitleToolbar.visibility = View.GONE
    }

    override fun getFragmentTag(): String = FRAGMENT_TAG

    override fun getCustomPaddingRect(): Rect = Rect(0, 0, 0, 0)

    override fun updateTabBarVisibility(): Unit = postFabVisibility(false, false)

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.story_take_photo_layout, container, false)
        // The layout's root must be a TakePhotoStoryView, because any other root makes this cast
        // throw.
        takePhotoStoryView = view as TakePhotoStoryView
        return takePhotoStoryView!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        takePhotoStoryView = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only a confirmed result that carries an Intent goes on, so a cancelled pick does
        // nothing; UploadStoryFragment receives the picked item's URI.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                UploadStoryFragment.show(context, it.data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handleActivityResult
        )
    }

    @Subscribe
    fun onUpdateStory(event: StoryUploaded?) {
        // The back press is skipped once the activity is destroyed, so a late StoryUploaded event
        // does not act on it.
        if (!BaseActivity.isActivityDestroyed(mainActivity)) {
            mainActivity.onBackPressed()
        }
    }

    @Subscribe
    fun onOpenMedia(event: OpenMedia) {
        // From API 33 the system photo picker is used, and older versions fall back to the generic
        // pick action.
        val intent: Intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Intent(MediaStore.ACTION_PICK_IMAGES)
            } else {
                Intent(Intent.ACTION_PICK)
            }

        // The wildcard type accepts anything, and EXTRA_MIME_TYPES then narrows the choice to
        // images and videos.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        resultLauncher.launch(intent)
    }

    public companion object {
        public fun show(context: Context?, currentTabContainer: TabFragments?) {
            MainActivity.getMainActivity(context)?.navigationFragmentController!!.show(
                TakePhotoStoryFragment::class.java,
                currentTabContainer,
                null,
                null,
                null
            )
        }

        public val FRAGMENT_TAG = TakePhotoStoryFragment::class.java.simpleName
    }
}
