/*
 * Recycler adapter for topic rows that binds each ChatsItemView with its selection state and a
 * last-row flag, and derives stable ids from topic names.
 */
package ua.telviro.ui.chat;

import android.text.TextUtils;
import android.view.View;

import co.tinode.tinodesdk.ComTopic;

import ua.telviro.R;
import ua.telviro.data.chat.VxCard;
import ua.telviro.ui.tools.BindableRecyclerAdapter;

public class ChatsAdapter extends BindableRecyclerAdapter<ComTopic<VxCard>> {

    public static class OnItemClickEvent extends BindableRecyclerAdapter.OnItemClickEvent<ComTopic<VxCard>> {

    }

    public ChatsAdapter() {
        super(R.layout.chat_list_item);
        setHasStableIds(true);
    }

    @Override
    public BindableRecyclerAdapter.OnItemClickEvent<ComTopic<VxCard>> createOnClickEvent() {
        return new OnItemClickEvent();
    }

    @Override
    public void bindView(ComTopic<VxCard> item, int position, View contentView) {
        if (contentView instanceof ChatsItemView) {
            boolean isSelected = false;
            if (mSelectionTracker != null) {
                // The tracker is keyed by the same ids getItemId returns, so selection follows the
                // topic rather than its row position.
                isSelected = mSelectionTracker.isSelected(Long.valueOf(getItemId(item, position)));
            }
            ((ChatsItemView) contentView).onBind(item, position, isSelected, position == getItemCount() - 1);
        }
    }

    @Override
    public long getItemId(ComTopic<VxCard> item, int position) {
        // A name hash gives an id that does not depend on position; a null item or an empty name
        // falls back to the position, e.g. id 3 at position 3.
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            return item.getName().hashCode();
        }
        return position;
    }
}
