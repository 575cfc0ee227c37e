/*
 * Stores the arguments for one of two Compose calls so they can be run later as a two-argument
 * function of composer and flags. classId picks the call, and item is cast to the type that call
 * needs.
 */
package com.bank;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageHeader;
import ua.telviro.data.rest.entities.api2.profile.updatedProfile.MePageSection;
import ua.telviro.ui.profile.compose.views.AnonNortazoCardSectionKt;
import ua.telviro.ui.profile.compose.views.ProfileAppBarKt;

public final class ComposeLambda3 implements Function2 {
    public final int classId;
    public final int changed;
    public final Function0 onClick;
    public final Parcelable item;

    public ComposeLambda3(Parcelable item, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.item = item;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 must be an Integer. It is passed on as the last argument, after the stored changed
        // value.
        int flags = (Integer) p2;
        // classId 0 treats item as a MePageSection and calls updateSectionScope. Any other value
        // treats it as a MePageHeader and calls updateAuthenticatedUserAppBar, so an item of the
        // wrong type fails with ClassCastException.
        switch (this.classId) {
            case 0:
                Function0 sectionOnClick = this.onClick;
                MePageSection mePageSection = (MePageSection) this.item;
                int sectionChanged = this.changed;
                return AnonNortazoCardSectionKt.updateSectionScope(mePageSection, sectionOnClick, sectionChanged, composer, flags);
            default:
                Function0 headerOnClick = this.onClick;
                MePageHeader mePageHeader = (MePageHeader) this.item;
                int headerChanged = this.changed;
                return ProfileAppBarKt.updateAuthenticatedUserAppBar(mePageHeader, headerOnClick, headerChanged, composer, flags);
        }
    }
}
