/*
 * Zero-argument Kotlin function object that captures a title string and a Context and, when
 * invoked, passes both to the top-app-bar shareOrderNumber helper and returns its result.
 */
package ua.telviro.ui.orders.details.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class TopBarTitleAction implements Function0 {
    public final Context $context;
    public final String $title;

    public TopBarTitleAction(String str, Context context) {
        this.$title = str;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String id = this.$title;
        Context context = this.$context;
        // The captured title is passed as the id argument, after the context.
        return MainOrderViewKt$CreateTopAppBar$4.shareOrderNumber(context, id);
    }
}
