/*
 * Data-binding variable ids, the same pairs held in DataBinderMapperImpl.InnerBrLookup.
 */
package ua.telviro;

public class BR {

    public static final int _all = 0;

    public static final int basketList = 1;

    public static final int discount_value = 2;

}
