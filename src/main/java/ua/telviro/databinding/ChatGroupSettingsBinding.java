/*
 * Holds typed references to the children of the chat group settings screen: the add-members and
 * remove text items, the notifications row with its switch, and the subscriber list. inflate
 * builds the chat_group_settings tree and hands it to bind, while calling bind directly attaches
 * to a tree that already exists. Either way every field is resolved once in bind and never
 * reassigned. Construction fails with an exception that names the first child it cannot find, so a
 * partly filled holder is never returned.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ChatGroupSettingsBinding implements ViewBinding {
    /**
     * Scrolling root returned by getRoot; bind casts the given view to NestedScrollView only after
     * every child is found, so a wrong root type shows up as ClassCastException only when all
     * lookups succeed.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MKTextView chatGroupSettingsAddMembers;

    @NonNull
    public final SwitchButton chatGroupSettingsNotificationsSwitch;

    @NonNull
    public final MKTextView chatGroupSettingsRemove;

    @NonNull
    public final LinearLayout chatGroupSettingsToogleNotifications;

    /**
     * Nothing here attaches an adapter or layout manager to the list; whoever uses the binding has
     * to set them up.
     */
    @NonNull
    public final RecyclerView chatGroupSubscribers;

    private ChatGroupSettingsBinding(@NonNull NestedScrollView rootView,
            @NonNull MKTextView chatGroupSettingsAddMembers,
            @NonNull SwitchButton chatGroupSettingsNotificationsSwitch,
            @NonNull MKTextView chatGroupSettingsRemove,
            @NonNull LinearLayout chatGroupSettingsToogleNotifications,
            @NonNull RecyclerView chatGroupSubscribers) {
        this.rootView = rootView;
        this.chatGroupSettingsAddMembers = chatGroupSettingsAddMembers;
        this.chatGroupSettingsNotificationsSwitch = chatGroupSettingsNotificationsSwitch;
        this.chatGroupSettingsRemove = chatGroupSettingsRemove;
        this.chatGroupSettingsToogleNotifications = chatGroupSettingsToogleNotifications;
        this.chatGroupSubscribers = chatGroupSubscribers;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching and then adds the root itself;
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.chat_group_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGroupSettingsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // Each id is assigned just before its lookup, so the value left in id on a break names the
        // failing child; for example, a missing chat_group_settings_remove leaves id at that
        // resource, after the add-members and switch lookups have already succeeded.
        missingId: {
            id = R.id.chat_group_settings_add_members;
            MKTextView chatGroupSettingsAddMembers = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupSettingsAddMembers == null) {
                break missingId;
            }

            id = R.id.chat_group_settings_notifications_switch;
            SwitchButton chatGroupSettingsNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupSettingsNotificationsSwitch == null) {
                break missingId;
            }

            id = R.id.chat_group_settings_remove;
            MKTextView chatGroupSettingsRemove = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupSettingsRemove == null) {
                break missingId;
            }

            id = R.id.chat_group_settings_toogle_notifications;
            LinearLayout chatGroupSettingsToogleNotifications = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupSettingsToogleNotifications == null) {
                break missingId;
            }

            id = R.id.chat_group_subscribers;
            RecyclerView chatGroupSubscribers = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupSubscribers == null) {
                break missingId;
            }

            return new ChatGroupSettingsBinding((NestedScrollView) rootView, chatGroupSettingsAddMembers,
                    chatGroupSettingsNotificationsSwitch, chatGroupSettingsRemove,
                    chatGroupSettingsToogleNotifications, chatGroupSubscribers);
        }
        // The message reads like "Missing required view with ID: " followed by the package:id/name
        // form of the resource, e.g. ending in id/chat_group_subscribers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
