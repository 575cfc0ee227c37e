/*
 * Fills one list row per account transaction: it shows the date as two-digit day and month with a
 * four-digit year joined by dots, the amount cast to int, the type text colored by the
 * transaction's direction, and the reason as the description. The constructor gives the row layout
 * to the BindableArrayAdapter base, and bindView overrides that base's hook after letting the base
 * bind the row first.
 */
package ua.telviro.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import ua.telviro.R;
import ua.telviro.data.rest.entities.AccountTransaction;
import ua.telviro.ui.tools.BindableArrayAdapter;
import ua.telviro.utils.ResourcesUtils;

public class AccountTrasactionAdapter extends BindableArrayAdapter<AccountTransaction> {

    /**
     * A single static formatter is shared by every instance of this adapter.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    private final Context mContext;

    public AccountTrasactionAdapter(Context context) {
        super(context, R.layout.profile_account_trasaction_item);
        mContext = context;
    }

    @Override
    public void bindView(AccountTransaction item, int position, View view) {
        super.bindView(item, position, view);

        final Date date = item.getDate();

        final String dateString;

        // An item with no date gets an empty date field instead of a formatting failure.
        if (date != null)
            dateString = dateFormat.format(date);
        else
            dateString = "";

        ((TextView)view.findViewById(R.id.date)).setText(dateString);
        ((TextView)view.findViewById(R.id.amount)).setText("" + (int)item.amount);
        TextView  typeTextView = view.findViewById(R.id.type);
        // Both branches set a color, so a row view that is bound again never keeps the previous
        // item's color.
        if (item.isDebet()) {
            //зачисление
            typeTextView.setTextColor(ResourcesUtils.getColor(mContext, R.color.mk_green));
        } else {
            //списание
            typeTextView.setTextColor(ResourcesUtils.getColor(mContext, R.color.mk_pink));
        }
        typeTextView.setText(item.type);
        ((TextView)view.findViewById(R.id.description)).setText(item.reason);
    }
}
