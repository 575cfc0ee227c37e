/*
 * Renders one support agent as a row for choosing a chat transfer target: bind fills in the
 * agent's name, an online or offline status line and a circle-cropped avatar. The view binding is
 * created in onFinishInflate, so bind works only on an instance inflated from XML, after inflation
 * has finished.
 */
package ua.telviro.ui.chat.transfer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ua.telviro.R
import ua.telviro.data.rest.entities.api2.chat.ChatSupportAgentItem
import ua.telviro.databinding.SupplierTransferItemBinding
import ua.telviro.utils.ImageUrlRebuilder
import ua.telviro.utils.ImageUtils

class SupplierTransferItem : LinearLayout {

    /**
     * Pixel size passed when the avatar URL is rebuilt, read once per instance from the
     * avatar_size dimension.
     */
    private val sAvatarSize = resources.getDimensionPixelSize(R.dimen.avatar_size)

    fun bind(chatSupportAgentItem: ChatSupportAgentItem, userStatus: Boolean?) = with(binding) {
        val nickname = chatSupportAgentItem.nickname
        // A null or empty nickname leaves the name view's current text untouched.
        if(!nickname.isNullOrEmpty()) {
            supplierName.text = chatSupportAgentItem.nickname
        }
        // A null userStatus counts as offline: only true selects the online string, and either
        // string is parsed as HTML.
        supplierStatus.text = HtmlCompat.fromHtml(
            resources.getString(
            if(userStatus == true) R.string.chat_title_status_online else R.string.chat_title_status_offline),
            HtmlCompat.FROM_HTML_MODE_LEGACY )
        val avatar = chatSupportAgentItem.avatar
        // Without an avatar URL no image is requested, so the view keeps whatever image it already
        // showed.
        if (!avatar.isNullOrEmpty()){
            var avatarUrl = ImageUrlRebuilder.rebuildWithTable(
                chatSupportAgentItem.avatar,
                sAvatarSize, 75, false)
            ImageUtils.getGlide(context).load(avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.ic_person_circle)
                .into(supplierAvatar)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    lateinit var binding: SupplierTransferItemBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SupplierTransferItemBinding.bind(this)
    }
}
