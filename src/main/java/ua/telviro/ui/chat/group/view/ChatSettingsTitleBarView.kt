/*
 * A settings header that shows a topic's avatar, its name, and how many members have joined.
 * onFinishInflate binds the layout. setTitleBarInfo reads that binding, so it must be called after
 * inflation; it makes the view visible and fills it from the topic.
 */
package ua.telviro.ui.chat.group.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat

import co.tinode.tinodesdk.ComTopic

import ua.telviro.R
import ua.telviro.data.chat.VxCard
import ua.telviro.databinding.ChatSettingsTitleVarViewBinding
import ua.telviro.ui.tools.UiUtils

class ChatSettingsTitleBarView : LinearLayout {

    lateinit var binding: ChatSettingsTitleVarViewBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ChatSettingsTitleVarViewBinding.bind(this)

    }

    fun setTitleBarInfo(topic: ComTopic<VxCard>) {
        UiUtils.show(this)
        val binding = binding
        binding.settingsAvatar.useCircleView = true
        val pub = topic.pub
        // With no photo URL, the fallback icon depends on whether the topic is a group.
        if (pub != null && !pub.photo_url.isNullOrEmpty()) {
            binding.settingsAvatar.setImageUrl(topic.pub?.photo_url)
        } else {
            if (topic.isGrpType) {
                binding.settingsAvatar.setImageResource(R.drawable.ic_chat_group_avatar_circle)
            } else {
                binding.settingsAvatar.setImageResource(R.drawable.ic_person_circle)
            }
        }
        // The name is set only when pub.fn is non-null; otherwise the earlier text stays.
        topic.pub?.fn?.let { binding.settingsTopicName.text = it }
        // Only subscriptions whose access mode has joiner are counted. If the subscriptions list
        // is null, the count text is left as it was. For example, 3 joiners fill the template with
        // the plural string for 3, and the result is parsed as HTML so markup in the resource
        // renders.
        topic.subscriptions?.filter { it != null && it.acs != null && it.acs!!.isJoiner }?.let {
            val s = resources.getString(R.string.chat_title_group_members, resources.getQuantityString(R.plurals.plurals_members_count, it.size, it.size))
            binding.settingsTopicUsersCount.text = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
