/*
 * Builds a chat-screen title toolbar with an up arrow, a title, a circular avatar and an optional
 * overflow ("more") button. The constructor inflates the child layout, looks up the child views
 * and turns the up arrow on, in that order. The more popup is rebuilt from the stored menu
 * resource on every click. Per-item visibility overrides are applied before the popup is shown. A
 * picked item is forwarded to the UI thread as an event rather than handled here.
 */
package ua.telviro.ui.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.CustomSimplePopupMenu;
import androidx.appcompat.widget.PopupMenu;

import com.bank.BackClickListener6;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import ua.telviro.R;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.tools.SimplePopupHelper;
import ua.telviro.ui.tools.UiUtils;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.utils.ImageUrlRebuilder;
import ua.telviro.utils.ImageUtils;

public class ChatsTitleToolbar extends BaseTitleToolbar {

    private String mAvatarUrl;
    /**
     * Stays -1 until setMoreMenuResId is called; the click handler treats both -1 and 0 as having
     * no menu.
     */
    private int mMoreMenuResId = -1;
    /**
     * Maps menu item id to forced visibility; the map persists across popups, and a later call for
     * the same id replaces the earlier value.
     */
    private final HashMap<Integer, Boolean> mDefinedMoreMenuVisibility = new HashMap<>();

    View imageUp;
    MKTextView textTitle;
    ImageView avatar;
    ImageView moreMenu;

    /**
     * Pixel size passed to the avatar URL rebuilder so the requested image matches the button
     * height.
     */
    private int mAvatarSize;

    public ChatsTitleToolbar(Context context) {
        this(context, null);
    }

    public ChatsTitleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public ChatsTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initViews, because findViewById only finds children once the layout is
        // inflated into this view.
        View.inflate(context, R.layout.title_chats_view, this);
        initViews();

        // Depends on initViews having set imageUp, and registers this toolbar as its own click
        // listener.
        setShowUp(true);
        setBackgroundDrawable(getMToolbarBackground());

        mAvatarSize = getResources().getDimensionPixelSize(R.dimen.max_button_height);
    }

    // Called by the click listener attached to the more-menu button.
    public static void onMoreMenuClick(ChatsTitleToolbar toolbar, View view) {
        toolbar.onMoreMenuViewClicked(view);
    }

    private void initViews() {
        imageUp = findViewById(R.id.image_up);
        textTitle = findViewById(R.id.text_title);
        avatar = findViewById(R.id.avatar);
        moreMenu = findViewById(R.id.chats_title_more);
        // The listener is built with this toolbar and the kind value 2.
        moreMenu.setOnClickListener(new BackClickListener6(this, 2));
    }

    private void onMoreMenuViewClicked(View v) {
        onChatsTitleMoreMenuClicked();
    }

    public MKTextView getTextTitle() {
        return textTitle;
    }

    /**
     * The layout's root must be a ChatsTitleToolbar or the cast throws; no parent is passed, so
     * the root's layout params are not applied until the fragment attaches it.
     */
    public static ChatsTitleToolbar createChatsTitleToolbar(BaseFragment fragment) {
        ChatsTitleToolbar toolbar = (ChatsTitleToolbar) LayoutInflater.from(fragment.getContext())
                .inflate(R.layout.chats_title_toolbar, null, false);

        fragment.onProvideTitleToolbar(toolbar);

        return toolbar;
    }

    public void hideAvatar() {
        UiUtils.hide(avatar);
    }

    public void onChatsTitleMoreMenuClicked() {
        // no menu resource has been set
        if(mMoreMenuResId == -1 || mMoreMenuResId == 0)
            return;

        // A fresh popup is anchored on the more button each time, so visibility changes made after
        // one popup closes show up in the next.
        CustomSimplePopupMenu menu = SimplePopupHelper.createPopupMenu(moreMenu, mMoreMenuResId, 0,
                new OnMoreMenuItemClickListener());

        menu.setForceShowIcon(true);

        // Overrides for ids the current menu lacks are skipped by the null check below.
        for(Map.Entry<Integer, Boolean> entry : mDefinedMoreMenuVisibility.entrySet()) {
            MenuItem item = menu.getMenu().findItem(entry.getKey());

            if(item != null)
                item.setVisible(entry.getValue());
        }

        menu.show();
    }

    /**
     * Only records the choice; it takes effect the next time the popup is opened, not on one
     * already showing.
     */
    public void setMoreMenuItemVisible(int menuId, boolean visible) {
        mDefinedMoreMenuVisibility.put(menuId, visible);
    }

    public void setMoreMenuResId(int menuResId) {
        mMoreMenuResId = menuResId;
    }

    /**
     * The hide branch clears the listener and all click and focus flags so the whole bar stops
     * reacting to taps.
     */
    public void setShowUp(boolean showUp) {
        if(showUp) {
            UiUtils.show(imageUp);
            setOnClickListener(this);
        } else {
            UiUtils.hide(imageUp);

            setOnClickListener(null);
            setClickable(false);
            setFocusable(false);
            setFocusableInTouchMode(false);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        textTitle.setText(title);
        UiUtils.show(textTitle);
    }

    public void setToolbarTitle(int titleId) {
        setToolbarTitle(this.getResources().getString(titleId));
    }

    public void setToolbarTitleAvatar(String url, boolean isGroup) {
        UiUtils.show(avatar);

        // With an empty URL the default circle drawable is set right away, before the duplicate
        // check.
        if(TextUtils.isEmpty(url)){
            avatar.setImageResource(isGroup
                    ? R.drawable.ic_chat_group_avatar_circle
                    : R.drawable.ic_person_circle);
        }

        // Compares the caller's raw URL, not the rebuilt one, so calling again with the same URL
        // keeps the current image without a new request.
        if(TextUtils.equals(mAvatarUrl, url))
            return;

        mAvatarUrl = url;
        // The rebuilt URL asks for an image sized to mAvatarSize.
        url = ImageUrlRebuilder.rebuildWithTable(url, mAvatarSize, 75, false);

        // Both memory and disk caches are bypassed, so each new URL is loaded from its source and
        // cropped to a circle; the placeholder matches the group or person default.
        ImageUtils.getGlide(getContext())
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(isGroup ? R.drawable.ic_chat_group_avatar_circle : R.drawable.ic_person_circle)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(avatar);
    }

    public void setVisibleMoreMenu(boolean visible) {
        UiUtils.setVisible(visible, moreMenu);
    }

    public static class OnMoreMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        /**
         * Private constructor, so only the enclosing toolbar creates instances.
         */
        private OnMoreMenuItemClickListener() {}

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Returning true marks the click consumed, and subscribers receive the item through
            // the posted event.
            EventBus.postToUi(new ChatMessagesMenuController.ChatMessagesMenuItemClickEvent(item));
            return true;
        }
    }
}
