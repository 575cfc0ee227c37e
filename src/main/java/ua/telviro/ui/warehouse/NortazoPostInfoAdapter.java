package ua.telviro.ui.warehouse;

import android.view.View;

import ua.telviro.R;
import ua.telviro.data.rest.entities.api2.warehouse.NortazoPostInfoItem;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

/**
 * Binds NortazoPostInfoItem rows using the nortazo_post_info_view layout.
 */
public class NortazoPostInfoAdapter extends BindableRecyclerAdapter<NortazoPostInfoItem>{

    /**
     * Passed to every row unchanged; any colour parsing happens in NortazoPostInfoView.
     */
    String textColor;

    public NortazoPostInfoAdapter(String tColor) {
        super(R.layout.nortazo_post_info_view);
        textColor = tColor;
        // Stable ids rely on BindableRecyclerAdapter giving each item a consistent id.
        setHasStableIds(true);
    }

    @Override
    public void bindView(NortazoPostInfoItem item, int position, View view) {
        ((NortazoPostInfoView) view).bindView(item, textColor);
    }
}
