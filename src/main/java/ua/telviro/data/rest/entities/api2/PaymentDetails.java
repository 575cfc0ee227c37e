/*
 * Maps each payment method to the credit details offered for it: bank and product names, plus a
 * term parameter that lists selectable options, each optionally carrying a payment amount.
 * PaymentDetailsValue and CreditOptionValue expose this through the CreditsInfo interfaces. Each
 * keeps a selected flag that starts false and changes only through setSelected.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.HashMap;
import java.util.List;

import ua.telviro.ui.checkout.CreditsInfo;

public class PaymentDetails extends HashMap<Payment.PaymentMethod, PaymentDetails.PaymentDetailsValue> {

    public static class PaymentDetailsValue implements CreditsInfo {

        public Payment.PaymentMethod mPaymentMethod;
        public ExtraOptions extra;
        public Options parameters;

        @Override
        public boolean isSelected() {
            return mIsSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            mIsSelected = selected;
        }

        private boolean mIsSelected = false;

        @Override
        public Payment.PaymentMethod getPaymentMethod() {
            return mPaymentMethod;
        }

        @Override
        public String getBankName() {
            // The text getters return null whenever the nested block they read is absent.
            return extra != null ? extra.bank : null;
        }

        @Override
        public String getDescription() {
            return extra != null ? extra.name : null;
        }

        @Override
        public String getOptionDescription() {
            if (parameters != null && parameters.term != null) {
                return parameters.term.name;
            }
            return null;
        }

        @Override
        public List<CreditsInfo.CreditOption> getOptions() {
            if (parameters != null && parameters.term != null) {
                // The raw cast hands back the same list typed as CreditsInfo.CreditOption, which
                // holds because CreditOptionValue implements that interface; null when no term is
                // present.
                return (List)parameters.term.values;
            }
            return null;
        }

        /**
         * Scans the options in order for the first whose value equals term, skipping null
         * elements; returns null for a null term, a missing list or no match. E.g. values "6" and
         * "12" with term "12" return the second option.
         */
        public CreditOptionValue getOptionByTerm(String term) {
            if (term != null && parameters != null && parameters.term != null) {
                List<CreditOptionValue> values = parameters.term.values;
                if (values != null) {
                    for (CreditOptionValue value : values) {
                        String value_id = value != null ? value.value : null;
                        if (term.equals(value_id)) {
                            return value;
                        }
                    }
                }
            }
            return null;
        }
    }

    public static class ExtraOptions {
        public String name;
        public String bank;
    }

    public static class Options {
        public CreditOption term;
    }

    public static class CreditOption {
        public String name;
        public List<CreditOptionValue> values;
    }

    public static class CreditOptionValue implements CreditsInfo.CreditOption {
        public String value;
        public String label;
        public CreditOptionExtraValue extra;
        private boolean mIsSelected;

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public String getName() {
            return label;
        }

        @Override
        public float getPayment() {
            // Without an extra block the payment reads as 0, the same as an explicit 0.
            return extra != null ? extra.payment : 0f;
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

    public static class CreditOptionExtraValue {
        public float payment;
    }
}
