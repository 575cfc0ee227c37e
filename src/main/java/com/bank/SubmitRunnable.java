/*
 * When run, builds a SubmitMessage that carries the stored config and passes it, together with the
 * stored listener, to the owner's send method.
 */
package com.bank;

public final class SubmitRunnable implements Runnable {
    public final SubmitOwner owner;
    public final SubmitConfig config;
    public final SubmitListener listener;

    public SubmitRunnable(final SubmitOwner owner, final SubmitConfig config, final SubmitListener listener) {
        this.owner = owner;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final SubmitLogger logger = SubmitOwner.logger;
        final SubmitMessage.Builder builder = SubmitMessage.newBuilder();
        // Runs before setConfig writes into builder.instance, and that order must stay.
        builder.copyOnWrite();
        SubmitMessage.setConfig(builder.instance, this.config);
        this.owner.send(builder, this.listener);
    }
}
