/*
 * Final listener that, once its promise settles either way, posts removal of the view's fragment,
 * but only if the topic is no longer attached.
 */
package ua.telviro.ui.chat;

import co.tinode.tinodesdk.PromisedReply;

class LandingMessagesView$23 extends PromisedReply.FinalListener {
    final LandingMessagesView owner;

    public LandingMessagesView$23(LandingMessagesView owner) {
        this.owner = owner;
    }

    @Override
    public void onFinally() {
        if (!owner.mTopic.isAttached()) {
            owner.post(this::doRemoveFragmentOnFinish);
        }
    }

    private void doRemoveFragmentOnFinish() {
        owner.removeFragment();
    }
}
