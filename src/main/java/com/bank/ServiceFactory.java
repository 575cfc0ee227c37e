/*
 * Factory that answers a session request with a new ProvidedService each call.
 */
package com.bank;

public final class ServiceFactory implements ResultCallback4 {
    @Override // com.bank.ResultCallback4
    public final Object create(final SessionRequest session) {
        final ServiceLocator serviceLocator = session.get(ServiceLocator.class);
        return new ProvidedService();
    }
}
