/*
 * Payment choice holder; voucher_id and pm default to null, and pa defaults to false.
 */
package ua.telviro.data.rest.entities;

public class PaymentData {
    public Integer voucher_id = null;
    public boolean pa = false;
    public Integer pm = null;
}
