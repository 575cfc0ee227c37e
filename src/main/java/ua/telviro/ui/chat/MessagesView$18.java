/*
 * Listens on one chat topic and turns server events into work queued on the MessagesView through
 * post. Metadata, subscription and contact events refresh the form. Receipt and read notices
 * redraw the message list, and keystroke notices show the typing indicator. New data records the
 * last message text and sender, then reloads messages and hides the typing indicator. onSubscribe
 * and onUserDeletedFromTopic act on the view directly: the first updates the stored topic name and
 * the second removes the fragment.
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

class MessagesView$18 extends ComTopic.ComListener<VxCard> {
    final MessagesView outer;

    public MessagesView$18(MessagesView view) {
        outer = view;
    }

    @Override
    public void onMetaDesc(Description<VxCard, PrivateType> desc) {
        // Two separate posts queue the supplier info update first and the form refresh second,
        // keeping that order in the queue.
        outer.post(() -> outer.updateSupplierInfo());
        outer.post(this::updateFormValuesOnMetaDesc);
    }
    
    private void updateFormValuesOnMetaDesc() {
        outer.updateFormValues();
    }
    
    @Override
    public void onMetaSub(final Subscription<VxCard, PrivateType> sub) {
        // Both calls run in one task, so the subscription change is applied before the form reads
        // it.
        outer.post(() -> {
            outer.onSubscriptionUpdated(sub);
            outer.updateFormValues();
        });
    }
    
    @Override
    public void onSubsUpdated() {
        outer.post(this::runSubscriptionsUpdated);
    }
    
    void runSubscriptionsUpdated() {
        outer.removeOldSubscriptionsAccess();
        outer.updateFormValues();
    }
    
    @Override
    public void onContUpdate(Subscription<VxCard, PrivateType> sub) {
        outer.post(this::runUpdateFormValuesOnContUpdate);
    }
    
    private void runUpdateFormValuesOnContUpdate() {
        outer.updateFormValues();
    }
    
    @Override
    public void onInfo(MsgServerInfo info) {
        // Only "recv", "kp" and "read" are handled, and any other value is ignored; a null what
        // would throw from the string switch.
        switch (info.what) {
            case "recv":
                outer.post(this::runNotifyDataSetChangedOnInfo);
                break;
            case "kp":
                outer.post(this::runTypingIndicatorOn);
                break;
            case "read":
                outer.post(this::runNotifyDataSetChangedOnRead);
                break;
        }
    }
    
    private void runNotifyDataSetChangedOnInfo() {
        outer.mMessagesAdapter.notifyDataSetChanged();
    }
    
    void runNotifyDataSetChangedOnRead() {
        outer.mMessagesAdapter.notifyDataSetChanged();
    }
    
    private void runTypingIndicatorOn() {
        outer.updateTypingIndicator(true);
    }
    
    @Override
    public void onData(MsgServerData data) {
        // Both fields are written directly in the callback, before the tasks below are queued, and
        // stay null when data or its content is null.
        outer.mMessageLastText = (data != null && data.content != null) ?
                data.content.toString() : null;
        outer.mMessageLastUserId = data != null ? data.from : null;
        outer.post(this::runDelayedMessagesLoaderOnData);
        outer.post(() -> outer.updateTypingIndicator(false)); // fired when a new message is received
    }
    
    private void runDelayedMessagesLoaderOnData() {
        outer.runDelayedMessagesLoader();
    }
    
    @Override
    public void onAllMessagesReceived(Integer count) {
        outer.post(this::runEndDelayedMessagesLoader);
    }
    
    private void runEndDelayedMessagesLoader() {
        outer.endRunDelayedMessagesLoader();
    }
    
    @Override
    public void onUserDeletedFromTopic() {
        // Unlike the other handlers, this one runs directly in the callback without post.
        outer.removeFragment();
    }
    
    @Override
    public void onSubscribe(int code, String text) {
        // The old name is saved before it is overwritten, because the naming step below needs the
        // temporary name.
        String oldTopicName = outer.mTopicName;
        outer.mTopicName = outer.mTopic.getName();
        if (oldTopicName != null && oldTopicName.startsWith("new")
                && (outer.mTopic.getPub() == null || TextUtils.isEmpty(outer.mTopic.getPub().fn))){
            // A new group without a public name gets one from its temporary topic name.
            outer.post(() -> {
                VxCard newCardPub = new VxCard();
                // substring(3) drops the three-letter "new" prefix checked above, so a name such
                // as "newTeam" becomes "Team".
                newCardPub.fn = oldTopicName.substring(3);
                // The avatar URL is copied only when the fragment is still reachable and has
                // arguments; otherwise the card has no photo.
                if (outer.mFragment.get() != null && outer.mFragment.get().getArguments() != null) {
                    newCardPub.photo_url = outer.mFragment.get().getArguments().getString("xtra_new_group_avatar_url");
                }
                // Only the public card is supplied, and the second argument is left null.
                outer.mTopic.setDescription(newCardPub, null);
            });
        }
    }
    
    @Override
    public void onOnline(final boolean online) {
        // online is final so the lambda can capture it for the queued update.
        outer.post(() -> outer.updateOnlineStatus(online));
    }
}
