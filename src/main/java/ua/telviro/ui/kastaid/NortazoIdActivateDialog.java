/*
 * Holds the status text and the conditions list of the inflated dialog content. ButterKnife.bind
 * in onFinishInflate runs the generated binding that fills both fields, so they stay null until
 * inflation finishes.
 */
package ua.telviro.ui.kastaid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * Root of layout nortazo_id_dialog_content (NortazoIdDialogContentBinding's root); listed in ViewScope's injects.
 * NortazoIdActivateDialog_ViewBinding sets the two views.
 */
public class NortazoIdActivateDialog extends LinearLayout {

    /**
     * Package-private, so the binding class in the same package can assign it.
     */
    TextView statusDescription;
    RecyclerView conditionsList;

    public NortazoIdActivateDialog(Context context) {
        super(context);
    }

    public NortazoIdActivateDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
