/*
 * Stand-in for Google Tag Manager (com.google.android.gms:play-services-tagmanager), which no
 * registry serves: a plain stand-in that lets the app run. Loading a container answers at once
 * with the default (empty) container and a success status; the data layer only keeps pushes in
 * memory.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public class TagManager {

    private static TagManager instance;

    private final DataLayer dataLayer = new DataLayer();
    private boolean verboseLogging;

    private TagManager() {
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enable) {
        verboseLogging = enable;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }

    /** Sends queued hits at once; this stand-in sends nothing, so there is nothing to send. */
    public void dispatch() {
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, int defaultContainerResourceId) {
        return new Loaded(new DefaultHolder(containerId));
    }

    private static final class DefaultHolder implements ContainerHolder {
        private final Container container;

        DefaultHolder(String containerId) {
            container = new Container(containerId);
        }

        @Override
        public Container getContainer() {
            return container;
        }

        @Override
        public void refresh() {
        }

        @Override
        public Status getStatus() {
            return new Status(CommonStatusCodes.SUCCESS);
        }

        @Override
        public void release() {
        }
    }

    /** A result that is there already: callbacks run at once. */
    private static final class Loaded extends PendingResult<ContainerHolder> {
        private final ContainerHolder holder;
        private boolean canceled;

        Loaded(ContainerHolder holder) {
            this.holder = holder;
        }

        @Override
        public ContainerHolder await() {
            return holder;
        }

        @Override
        public ContainerHolder await(long time, TimeUnit units) {
            return holder;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback) {
            if (!canceled) {
                callback.onResult(holder);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super ContainerHolder> callback, long time, TimeUnit units) {
            setResultCallback(callback);
        }
    }
}
