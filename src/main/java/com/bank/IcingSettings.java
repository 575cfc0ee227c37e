/*
 * Reads an enabled flag, an integer limit and a name once at construction through separate calls
 * on zzhj.zza.r(), and starts with an empty Bundle for extras.
 */
package com.bank;

import android.os.Bundle;

import com.google.android.gms.internal.icing.zzhj;

public final class IcingSettings {
    public final boolean enabled = zzhj.zza.r().p();
    public final int limit = zzhj.zza.r().o();
    public final String name = zzhj.zza.r().q();
    public final Bundle extras = new Bundle();
}
