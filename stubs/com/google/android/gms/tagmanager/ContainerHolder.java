/*
 * Stand-in for Google Tag Manager's ContainerHolder (com.google.android.gms:play-services-tagmanager),
 * which no registry serves: the result of loading a container.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface ContainerHolder extends Result, Releasable {
    Container getContainer();

    void refresh();
}
