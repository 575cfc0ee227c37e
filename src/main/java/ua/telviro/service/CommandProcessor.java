package ua.telviro.service;

import retrofit.RetrofitError;

/**
 * Base of the sync service's command processors: runs a command on the service's worker thread
 * and hands a failed REST call to the processor, which reports it on the event bus.
 */
public abstract class CommandProcessor {

    public void execute(CommandParams commandParams) {
        try {
            internalExecute(commandParams);
        } catch (RetrofitError e) {
            onRetrofitError(e);
        }
    }

    protected abstract void internalExecute(CommandParams commandParams);

    protected abstract void onRetrofitError(Exception exception);
}
