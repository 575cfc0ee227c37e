/*
 * Base RecyclerView adapter that keeps the context, a layout inflater created from it once at
 * construction, and a listener, for subclasses to use when they build and bind rows.
 */
package com.bank;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ContextRecyclerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public final Context context;
    public final LayoutInflater inflater;
    public final AdapterListener listener;

    public ContextRecyclerAdapter(Context context, AdapterListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }
}
