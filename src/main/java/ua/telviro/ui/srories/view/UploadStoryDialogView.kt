/*
 * Shows a small dialog that asks whether to upload a new story or use an existing one. Each
 * constructor inflates upload_story_dialog into this layout. The new_story button reports true and
 * old_story reports false through ChooseStoryListener.
 */
package ua.telviro.ui.srories.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ua.telviro.R

class UploadStoryDialogView : LinearLayout {

    interface ChooseStoryListener {
        // true - new story
        fun isNew(isNewStory: Boolean)
    }

    /**
     * This is lateinit, so a tap that happens before setListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chooseStoryListener: ChooseStoryListener

    constructor(context: Context) : super(context){
        View.inflate(getContext(), R.layout.upload_story_dialog, this);
    }

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs){
        View.inflate(getContext(), R.layout.upload_story_dialog, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        View.inflate(getContext(), R.layout.upload_story_dialog, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<View>(R.id.new_story).setOnClickListener(View.OnClickListener { chooseStoryListener.isNew(true) })
        findViewById<View>(R.id.old_story).setOnClickListener(View.OnClickListener { chooseStoryListener.isNew(false) })
    }

    fun setListener(chooseStoryListener: ChooseStoryListener) {
        this.chooseStoryListener = chooseStoryListener
    }

}
