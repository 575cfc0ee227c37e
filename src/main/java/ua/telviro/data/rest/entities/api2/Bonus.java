/*
 * Holds one bonus as public fields, with its validity dates kept as strings and parsed again on
 * every read. It acts as a search item matched by name and displayed as its whole-number amount.
 * It also carries a flag that callers set to mark the last item of a list.
 */
package ua.telviro.data.rest.entities.api2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.telviro.ui.tools.NameIdSearchItem;

public class Bonus implements NameIdSearchItem {
    private static final SimpleDateFormat SERVER_DF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public int allow_campaign_id;
    public String valid_from;
    public String name;
    public float amount;
    public String description;
    public float min_basket_amount;
    public int id;
    public String valid_until;
    private boolean mIsLastItem;

    /**
     * Returns null for a null string or for text that doesn't match the server pattern, so callers
     * of getValidFrom and getValidUntil must handle null.
     */
    private Date perseDate(String date) {
        Date d = null;
        if (date != null) {
            try {
                d = SERVER_DF.parse(date);
            } catch (ParseException e) {
                // do nothing
            }
        }
        return d;
    }

    @Override
    public String getStringForSearch() {
        return name;
    }

    @Override
    public String getStringForView() {
        // The cast truncates toward zero, e.g. an amount of 99.9 shows as "99".
        return String.valueOf((int) amount);
    }

    public Date getValidFrom() {
        return perseDate(valid_from);
    }

    public Date getValidUntil() {
        return perseDate(valid_until);
    }

    public boolean isLastItem() {
        return mIsLastItem;
    }

    public void setLastItem(boolean isLastItem) {
        this.mIsLastItem = isLastItem;
    }
}
