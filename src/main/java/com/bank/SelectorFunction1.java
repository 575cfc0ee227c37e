/*
 * One Function1 serving four unrelated calls, chosen by the selector fixed at construction. invoke
 * casts its argument to the type the chosen branch expects and returns that call's result.
 * Selectors 0, 1 and 2 map to their own calls, and any other value, negatives included, goes to
 * the profile app bar test-tag call.
 */
package com.bank;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.support.AutoClosingRoomOpenHelper;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bank.data.database.dao.CreditsDao_Impl;
import com.bank.domain.di.InteractionModuleKt;

import kotlin.jvm.functions.Function1;

import ua.telviro.ui.profile.compose.views.ProfileAppBarKt;

public final class SelectorFunction1 implements Function1 {
    public final int selector;

    public SelectorFunction1(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        switch (i) {
            case 0:
                // An argument of the wrong type for the chosen selector fails with
                // ClassCastException before the call is made.
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.a((SupportSQLiteDatabase) obj);
            case 1:
                return CreditsDao_Impl.invokeGetAll((SQLiteConnection) obj);
            case 2:
                return InteractionModuleKt.registerModule((BeanDefinition2) obj);
            default:
                return ProfileAppBarKt.anonymousSubtitleTestTags((SemanticsPropertyReceiver) obj);
        }
    }
}
