/*
 * Topic listener that turns server callbacks for the open topic into view updates. Most callbacks
 * post their work so the view's widgets and adapter are touched on the UI thread. onData stores
 * the last message text and sender directly before posting, and onSubscribe replaces the stored
 * topic name in place. onSubscribe also completes a newly created topic: when the old name began
 * with "new" and the topic has no public name, it sets a description derived from that name.
 */
package ua.telviro.ui.chat;

import android.text.TextUtils;

import co.tinode.tinodesdk.ComTopic;
import co.tinode.tinodesdk.model.Description;
import co.tinode.tinodesdk.model.MsgServerData;
import co.tinode.tinodesdk.model.MsgServerInfo;
import co.tinode.tinodesdk.model.PrivateType;
import co.tinode.tinodesdk.model.Subscription;

import ua.telviro.data.chat.VxCard;

class LandingMessagesView$18 extends ComTopic.ComListener<VxCard> {
    final LandingMessagesView owner;

    public LandingMessagesView$18(LandingMessagesView owner) {
        this.owner = owner;
    }

    /** Called by ComTopic when a subscription is received from the server */
    @Override
    public void onMetaSub(final Subscription<VxCard, PrivateType> sub) {
        owner.post(() -> {
            owner.onSubscriptionUpdated(sub);
            owner.updateFormValues();
        });
    }

    /** Called by ComTopic when topic description is received from the server */
    @Override
    public void onMetaDesc(Description<VxCard, PrivateType> desc) {
        // These are two separate posts. Queued calls run in posting order, so supplier info
        // updates before the form values.
        owner.post(owner::updateSupplierInfo);
        owner.post(owner::updateFormValues);
    }

    @Override
    public void onInfo(MsgServerInfo info) {
        // Info kinds other than these three are ignored. Both recv and read only redraw every row
        // of the list.
        switch (info.what) {
            case "kp":
                // Typing notification
                owner.post(() -> owner.updateTypingIndicator(true));
                break;
            case "recv":
                owner.post(() -> owner.mMessagesAdapter.notifyDataSetChanged());
                break;
            case "read":
                owner.post(() -> owner.mMessagesAdapter.notifyDataSetChanged());
                break;
        }
    }

    @Override
    public void onSubsUpdated() {
        owner.post(() -> {
            owner.removeOldSubscriptionsAccess();
            owner.updateFormValues();
        });
    }

    @Override
    public void onOnline(final boolean online) {
        owner.post(() -> {
            owner.updateOnlineStatus(online);
        });
    }

    @Override
    public void onData(final MsgServerData data) {
        // A null data or null content leaves the text null, and a null data leaves the sender
        // null. Both fields are written on the calling thread, not posted.
        owner.mMessageLastText = data != null && data.content != null ? data.content.toString() : null;
        owner.mMessageLastUserId = data != null ? data.from : null;

        owner.post(owner::runDelayedMessagesLoader);
        // Incoming data turns off any typing indicator that a kp notice switched on.
        owner.post(() -> owner.updateTypingIndicator(false));
    }

    @Override
    public void onAllMessagesReceived(Integer count) {
        owner.post(owner::endRunDelayedMessagesLoader);
    }

    @Override
    public void onSubscribe(int code, String text) {
        // The name held before this call is kept so the check below can still see a temporary
        // "new" prefix after mTopicName is replaced.
        final String previousName = owner.mTopicName;
        owner.mTopicName = owner.mTopic.getName();
        if (previousName != null && previousName.startsWith("new")) {
            // A new topic without a public name: fill in the description.
            if (owner.mTopic.getPub() == null || TextUtils.isEmpty(owner.mTopic.getPub().fn)) {
                owner.post(() -> {
                    // For example, a previous name of "newTeam" gives fn "Team".
                    VxCard desc = new VxCard();
                    // Name the topic after the temporary name without the "new" prefix.
                    desc.fn = previousName.substring("new".length());
                    // mFragment holds a weak reference that may already be cleared. photo_url is
                    // set only when the fragment still exists and has arguments, and stays unset
                    // otherwise.
                    if (owner.mFragment.get() != null && owner.mFragment.get().getArguments() != null) {
                        desc.photo_url = owner.mFragment.get().getArguments().getString("xtra_new_group_avatar_url");
                    }
                    owner.mTopic.setDescription(desc, null);
                });
            }
        }
    }

    @Override
    public void onUserDeletedFromTopic() {
        // Unlike the other callbacks, this one calls removeFragment directly on the calling
        // thread.
        owner.removeFragment();
    }

    @Override
    public void onContUpdate(final Subscription<VxCard, PrivateType> sub) {
        owner.post(owner::updateFormValues);
    }
}
