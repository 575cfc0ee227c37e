/*
 * Lets a component hand a MaterialDialog to the implementing owner.
 */
package ua.telviro.ui.basket;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogOwner {
    void setDialod(MaterialDialog dialod);
}
