/*
 * Holds one bank's credit offer for a product and exposes it through the CreditsInfo interface.
 * Gson fills the public fields, and the @Parcel annotation lets the companion classes parcel them
 * field by field.
 */
package ua.telviro.data.rest.entities.api2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

import ua.telviro.ui.checkout.CreditsInfo;

@Parcel
public class ProductCreditsInfo implements CreditsInfo {

    public String bank;
    public String name;
    public List<CreditOption> options;
    /**
     * Gson reads this field from the JSON key "payment-method", not from the field name.
     */
    @SerializedName("payment-method")
    public Payment.PaymentMethod paymentMethod;
    public String extraName;

    public boolean mIsSelected;

    @Override
    public String getBankName() {
        return bank;
    }

    @Override
    public String getDescription() {
        return name;
    }

    @Override
    public String getOptionDescription() {
        return extraName;
    }

    @Override
    public List<CreditsInfo.CreditOption> getOptions() {
        // The raw cast returns the same list, typed as the interface list, without copying it; a
        // change through either reference touches the one list, and null stays null.
        return (List<CreditsInfo.CreditOption>) (List) options;
    }

    @Override
    public Payment.PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    @Override
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    @Parcel
    public static class CreditOption implements CreditsInfo.CreditOption {

        public String name;
        public float payment;
        public int term;

        public boolean mIsSelected;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public float getPayment() {
            return payment;
        }

        @Override
        public String getValue() {
            // The integer term is exposed as text; for example, 12 becomes "12".
            return String.valueOf(term);
        }

        @Override
        public boolean isSelected() {
            return mIsSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            mIsSelected = selected;
        }
    }
}
