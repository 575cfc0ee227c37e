/*
 * Pending task that unbinds a ServiceClient from its service when one is set and clears its
 * connection state. It then always signals completion through completeUnbind.
 */
package com.bank;

public final class ServiceUnbindTask
        extends PendingTask {
    public final ServiceClient connection;

    public ServiceUnbindTask(ServiceClient client) {
        this.connection = client;
    }

    @Override
    public final void execute() {
        ServiceClient client = this.connection;
        if (client.service != null) {
            Object[] args = new Object[0];
            client.logger.info("Unbind from service.", args);
            // Unbinding needs serviceConnection, so it must happen before that field is cleared.
            client.context.unbindService(client.serviceConnection);
            client.bound = false;
            client.service = null;
            client.serviceConnection = null;
        }
        client.completeUnbind();
    }
}
