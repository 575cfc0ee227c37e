/*
 * Binds OrderQRActivity's QR image and description views from its layout, and clears them again on
 * unbind, which throws if called a second time.
 */
package ua.telviro.ui.orders.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.telviro.R;

public class OrderQRActivity_ViewBinding implements Unbinder {

    private OrderQRActivity target;

    @UiThread

    public OrderQRActivity_ViewBinding(OrderQRActivity target) {
        // The activity form searches from the window's decor view, so setContentView must already
        // have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread

    public OrderQRActivity_ViewBinding(OrderQRActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view found has another type; the quoted
        // text only labels that error.
        target.qrView = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'qrView'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderQRActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrView = null;
        target.description = null;
    }
}
