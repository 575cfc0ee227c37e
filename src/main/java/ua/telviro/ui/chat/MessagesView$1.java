/*
 * Tinode event listener bound to one MessagesView that asks the view to refresh its form when a
 * metadata or presence message arrives, queuing the refresh through the view's post instead of
 * running it in the callback.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.Tinode;
import co.tinode.tinodesdk.model.MsgServerCtrl;
import co.tinode.tinodesdk.model.MsgServerMeta;
import co.tinode.tinodesdk.model.MsgServerPres;

class MessagesView$1 extends Tinode.EventListener {
    final MessagesView outer;

    public MessagesView$1(MessagesView view) {
        outer = view;
    }
    
    @Override
    public void onCtrlMessage(MsgServerCtrl ctrl) {
        String topicName = ctrl.topic;
    }
    
    // Refresh the form when a {meta} message arrives.
    @Override
    public void onMetaMessage(MsgServerMeta meta) {
        postUpdateFormValues();
    }
    
    @Override
    public void onPresMessage(MsgServerPres pres) {
        postUpdateFormValues();
    }
    
    /**
     * Both handlers share this method, so each of these messages queues exactly one
     * updateFormValues call.
     */
    private void postUpdateFormValues() {
        outer.post(outer::updateFormValues);
    }
}
