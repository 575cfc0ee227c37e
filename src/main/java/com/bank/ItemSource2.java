/*
 * Abstract supplier whose subclasses each return a non-null list of Item.
 */
package com.bank;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ItemSource2 {

    @NonNull
    public abstract List<Item> getItems();
}
