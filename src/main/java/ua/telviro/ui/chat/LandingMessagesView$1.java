/*
 * Tinode event listener that asks the landing view to refresh its form whenever a meta or presence
 * message arrives. The refresh is posted to the view's queue rather than run on the calling
 * thread, and control messages cause no update.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;

class LandingMessagesView$1 extends Tinode.EventListener {
    final LandingMessagesView owner;

    public LandingMessagesView$1(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public void onCtrlMessage(final MsgServerCtrl ctrl) {
        final String topicName = ctrl.topic;
    }

    @Override
    public void onMetaMessage(MsgServerMeta meta) {
        postUpdateFormValues();
    }

    @Override
    public void onPresMessage(MsgServerPres pres) {
        postUpdateFormValues();
    }

    private void postUpdateFormValues() {
        // View.post queues the refresh on the UI thread, where updateFormValues may touch widgets.
        owner.post(this::doInvokeUpdateFormValues);
    }

    private void doInvokeUpdateFormValues() {
        owner.updateFormValues();
    }
}
