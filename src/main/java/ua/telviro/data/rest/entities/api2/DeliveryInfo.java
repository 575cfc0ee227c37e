/*
 * Holds a list of delivery items, each of type DeliveryContentInfo.DeliveryContentInfoItem.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.List;

public class DeliveryInfo {

    public List<DeliveryContentInfo.DeliveryContentInfoItem> delivery;
}
