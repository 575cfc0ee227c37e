/*
 * Describes a bank credit offer that checkout can select, with its bank name, description, payment
 * method and credit options. Each option has its own name, value, payment amount and selected
 * flag.
 */
package ua.telviro.ui.checkout;

import java.util.List;

import ua.telviro.data.rest.entities.api2.Payment;

public interface CreditsInfo {
    String getBankName();
    boolean isSelected();
    void setSelected(boolean selected);
    String getDescription();
    Payment.PaymentMethod getPaymentMethod();
    List<CreditOption> getOptions();
    String getOptionDescription();

    interface CreditOption {
        String getName();
        String getValue();
        boolean isSelected();
        void setSelected(boolean selected);
        float getPayment();
    }
}
