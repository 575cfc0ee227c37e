/*
 * Hands its diff callback, binding inflater, view holder factory and optional click handler to
 * BaseViewModel. The inflater and factory are passed in the opposite order from this constructor's
 * parameters.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

class SessionScreenAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    inflateBinding: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    createViewHolder: (ViewBinding) -> BindingViewHolder3<T>,
    onItemClick: ((T) -> Unit)?,
) : BaseViewModel<T>(diffCallback, createViewHolder, inflateBinding, onItemClick)
