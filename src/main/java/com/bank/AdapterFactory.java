/*
 * Supplies the factory lists for a call pipeline: the base version gives only a
 * DefaultCallAdapterFactory built from the given argument and no converter factories. The API 24
 * subclass adds an Api24CallAdapterFactory ahead of the default one, and it returns one
 * Api24ConverterFactory.
 */
package com.bank;

import android.annotation.TargetApi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class AdapterFactory {

    public List createAdapters(@Nullable AnnotatedClassFactory annotatedClassFactory) {
        return Collections.singletonList(new DefaultCallAdapterFactory(annotatedClassFactory));
    }

    public List<? extends Converter.Factory> createSerializers() {
        return Collections.emptyList();
    }

    @TargetApi(24)
    public static final class Api24Factory extends AdapterFactory {
        @Override
        public final List createAdapters(@Nullable AnnotatedClassFactory annotatedClassFactory) {
            // The list keeps this order, so the API 24 adapter factory always comes before the
            // default one.
            return Arrays.asList(new CallAdapter.Factory[] {new Api24CallAdapterFactory(), new DefaultCallAdapterFactory(annotatedClassFactory)});
        }

        @Override
        public final List<? extends Converter.Factory> createSerializers() {
            return Collections.singletonList(new Api24ConverterFactory());
        }
    }
}
