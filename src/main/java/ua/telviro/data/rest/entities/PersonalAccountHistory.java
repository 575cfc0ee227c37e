/*
 * Account balance together with its list of account transactions.
 */
package ua.telviro.data.rest.entities;

import java.util.List;

public class PersonalAccountHistory {
    public float amount;
    public List<AccountTransaction> transactions;
}
