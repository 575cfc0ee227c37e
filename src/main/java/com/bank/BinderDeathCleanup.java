/*
 * Task run on a ServiceConnector after its binder dies: it unregisters the death recipient and
 * marks the connector unbound.
 */
package com.bank;

public final class BinderDeathCleanup extends ServiceTask {
    public final ConnectionHandle owner;

    public BinderDeathCleanup(ConnectionHandle connectionHandle) {
        super();
        this.owner = connectionHandle;
    }

    @Override // com.bank.ServiceTask
    public final void execute() {
        ServiceConnector connector = this.owner.connector;
        connector.logger.log("unlinkToDeath");
        connector.service.asBinder().unlinkToDeath(connector.deathRecipient, 0);
        ServiceConnector connector2 = this.owner.connector;
        // Clearing service and bound lets a later connection attempt bind again instead of reusing
        // the dead binder.
        connector2.service = null;
        connector2.bound = false;
    }
}
