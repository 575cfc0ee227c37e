/*
 * Toolbar for a chat messages screen that shows an up arrow, a title, a status line and a circular
 * avatar, or swaps that block for a settings title bar. The constructor inflates the child layout,
 * binds the children, turns on the up arrow, applies the background and caches the avatar pixel
 * size. Avatar loads are skipped when the URL matches the last one requested.
 */
package ua.telviro.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;

import co.tinode.tinodesdk.ComTopic;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;

import ua.telviro.R;
import ua.telviro.data.chat.VxCard;
import ua.telviro.ui.chat.group.view.ChatSettingsTitleBarView;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

public class MessagesTitleToolbar extends BaseTitleToolbar {

    ImageView avatar;
    View imageUp;
    MKTextView textTitle;
    MKTextView statusText;
    View titleContent;
    ChatSettingsTitleBarView settingsTitleLayout;
    /**
     * Last URL passed to setToolbarTitleAvatar; an equal URL on the next call returns before any
     * new load starts.
     */
    private String mAvatarUrl;
    private int mAvatarSize;

    public MessagesTitleToolbar(Context context) {
        this(context, null);
    }

    public MessagesTitleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public MessagesTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before initViews, because the lookups there search this layout's
        // children, and setShowUp needs imageUp bound.
        inflate(context, R.layout.title_chat_messages_view, this);
        initViews();
        setShowUp(true);
        setBackgroundDrawable(getMToolbarBackground());
        mAvatarSize = getResources().getDimensionPixelSize(R.dimen.max_button_height);
    }

    private void initViews() {
        imageUp = findViewById(R.id.image_up);
        textTitle = findViewById(R.id.text_title);
        statusText = findViewById(R.id.title_topic_status);
        settingsTitleLayout = findViewById(R.id.settings_title_layout);
        avatar = findViewById(R.id.avatar);
        titleContent = findViewById(R.id.chat_list_item_content);
    }

    public MKTextView getTextTitle() {
        return textTitle;
    }

    public static MessagesTitleToolbar createMessagesTitleToolbar(BaseFragment fragment) {
        // The view is inflated with no parent and is not attached; the fragment places it. The
        // cast requires this class to be the layout root.
        MessagesTitleToolbar view = (MessagesTitleToolbar) LayoutInflater.from(fragment.getContext()).inflate(R.layout.chat_messages_title_toolbar, null, false);
        fragment.onProvideTitleToolbar(view);
        return view;
    }

    public void hideToolbarTitleStatus() {
        UiUtils.invisibled(statusText);
    }

    public void setShowUp(boolean enabled) {
        if (enabled) {
            UiUtils.show(imageUp);
            // Passing this as the listener means clicks are handled by this object's own onClick.
            setOnClickListener(this);
        } else {
            UiUtils.hide(imageUp);
            setOnClickListener(null);
            // setOnClickListener(null) on a View still leaves it clickable, so clickability and
            // focus are switched off explicitly.
            setClickable(false);
            setFocusable(false);
            setFocusableInTouchMode(false);
        }
    }

    public void setTitleActionClick(OnClickListener onClickListener) {
        titleContent.setOnClickListener(onClickListener);
    }

    public void setToolbarTitle(int title) {
        setToolbarTitle(getResources().getString(title));
    }

    public void setToolbarTitle(CharSequence title) {
        textTitle.setText(title);
        UiUtils.show(textTitle);
    }

    public void setToolbarTitleAvatar(String url, boolean isGroupMode) {

        UiUtils.show(avatar);
        // An empty URL shows the group or person fallback right away. The code still goes on to
        // the equality check and may start a load.
        if (TextUtils.isEmpty(url)) {
            int groupModeAvatar = isGroupMode ? R.drawable.ic_chat_group_avatar_circle : R.drawable.ic_person_circle;
            avatar.setImageResource(groupModeAvatar);
        }

        // A second call with the same URL keeps the current image and starts no new Glide request.
        if (TextUtils.equals(mAvatarUrl, url)) {
            return;
        }

        mAvatarUrl = url;
        String avatarUrl = ImageUrlRebuilder.rebuildWithTable(url, mAvatarSize, 75, false);

        int groupModeAvatar = isGroupMode ? R.drawable.ic_chat_group_avatar_circle : R.drawable.ic_person_circle;

        // The image is circle-cropped over a matching placeholder. It bypasses the memory cache
        // and stores only the transformed result on disk.
        ImageUtils.getGlide(getContext())
                .load(avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(groupModeAvatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(avatar);
    }

    public void setToolbarTitleStatus(String value) {
        // The status text is parsed as HTML, so markup in value renders as styled text rather than
        // literal tags.
        statusText.setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY));
        UiUtils.show(statusText);
    }

    public void showSettingsChatTitle(@NotNull ComTopic<VxCard> topic) {
        // The normal title container is hidden, and nothing in this class shows it again.
        UiUtils.hide(titleContent);
        settingsTitleLayout.setTitleBarInfo(topic);

    }
}
