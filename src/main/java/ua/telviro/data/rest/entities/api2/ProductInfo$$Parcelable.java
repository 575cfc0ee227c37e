/*
 * Copies a ProductInfo field by field into a Parcel and back. writeToParcel and createFromParcel
 * each open a new IdentityCollection and pass through the static write and read, which share one
 * layout: an identity int, the scalar fields, then each list, map or nested object as a count or a
 * 1/-1 marker followed by its items. Sizes and props go through writeSize/readSize and
 * writeProp/readProp. A field added to ProductInfo must be written and read at the same position
 * in both paths, or every later value comes from the wrong bytes.
 */
package ua.telviro.data.rest.entities.api2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import ua.telviro.data.rest.entities.api2.cashback.hint.HintText;
import ua.telviro.data.rest.entities.api2.product.list.ProductLabel;
import ua.telviro.data.rest.entities.api2.reviews.Rating;

/**
 * Parcelable wrapper of ProductInfo in the form Parceler generates, so Parcels.wrap/unwrap can
 * carry a ProductInfo in a Bundle. Lists, the property map and nested sizes and props are written
 * with a leading -1 for null; the Parcelable parts (labels, hints, rating, cashback hint) with
 * writeParcelable. The client-only confirmAgeState is not carried.
 */
public class ProductInfo$$Parcelable implements Parcelable, ParcelWrapper<ProductInfo> {

    /**
     * The wrapped product, handed back unchanged by getParcel.
     */
    private ProductInfo productInfo$$0;

    public static final Parcelable.Creator<ProductInfo$$Parcelable> CREATOR = new Creator<ProductInfo$$Parcelable>() {
        @SuppressWarnings("unchecked")
        public ProductInfo$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read starts with an empty identity map, so back-references resolve only
            // within the same parcel.
            return new ProductInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @SuppressWarnings("unchecked")
        public ProductInfo$$Parcelable[] newArray(int size) {
            return new ProductInfo$$Parcelable[size];
        }
    };

    public ProductInfo$$Parcelable(ProductInfo productInfo) {
        this.productInfo$$0 = productInfo;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writing likewise starts a new identity map per parcel.
        write(productInfo$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already written is sent only as its identity int, so shared references stay shared
     * and loops come to an end.
     */
    public static void write(ProductInfo productInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this product has not yet been written in this parcel.
        int identity = identityMap.getKey(productInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // Gives the product its identity int, which is written first so read can register the
            // object under it.
            parcel.writeInt(identityMap.put(productInfo));
            // The field order must match read() exactly; the parcel has no field names.
            parcel.writeString(productInfo.id);
            parcel.writeString(productInfo.key);
            parcel.writeInt(productInfo.pp_id);
            parcel.writeInt(productInfo.color_id);
            parcel.writeString(productInfo.color_group);
            parcel.writeString(productInfo.name);
            parcel.writeString(productInfo.full_name);
            parcel.writeString(productInfo.short_desc);
            parcel.writeString(productInfo.details_name);
            parcel.writeString(productInfo.description);
            writeStringList(productInfo.images, parcel);
            // Writes -1 for a null list, otherwise the count and each Size; a null element costs
            // one -1, so [s1, null] becomes 2, 1, the fields of s1, -1.
            if (productInfo.skus == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productInfo.skus.size());
                for (ProductInfo.Size size : productInfo.skus) {
                    writeSize(size, parcel, flags);
                }
            }
            if (productInfo.properties == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productInfo.properties.size());
                // Each entry goes as key then value, in the map's iteration order, and read puts
                // them back in that order.
                for (Map.Entry<String, String> entry : productInfo.properties.entrySet()) {
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            if (productInfo.display == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productInfo.display.size());
                for (ProductInfo.Prop prop : productInfo.display) {
                    writeProp(prop, parcel);
                }
            }
            parcel.writeInt(productInfo.campaign_id);
            parcel.writeString(productInfo.campaign_arrival_date);
            parcel.writeString(productInfo.offer_promo_text);
            parcel.writeString(productInfo.discount);
            // writeParcelable itself records null, and readParcelable then returns null.
            parcel.writeParcelable(productInfo.list_label, flags);
            writeParcelableList(productInfo.labels2, parcel, flags);
            writeParcelableList(productInfo.termsHints, parcel, flags);
            parcel.writeFloat(productInfo.nortazoCardPrice);
            parcel.writeParcelable(productInfo.rating, flags);
            parcel.writeString(productInfo.supplier);
            parcel.writeString(productInfo.supplier_slug);
            // Booleans travel as int 1 or 0, and read takes only 1 as true.
            parcel.writeInt(productInfo.supplier_delivery_cost ? 1 : 0);
            parcel.writeInt(productInfo.show_supplier_info ? 1 : 0);
            writeStringList(productInfo.delivery_type_v2, parcel);
            parcel.writeString(productInfo.delivery_type_v3);
            parcel.writeString(productInfo.blackDeliveryText);
            parcel.writeString(productInfo.chat_id);
            parcel.writeString(productInfo.chat_with);
            // Each row carries its own count or -1, so [["S","M"], null] becomes 2, 2, "S", "M",
            // -1.
            if (productInfo.size_table == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(productInfo.size_table.size());
                for (ArrayList<String> row : productInfo.size_table) {
                    writeStringList(row, parcel);
                }
            }
            // A nullable Integer needs the 1/-1 marker, since a bare int could not tell null from
            // a real id; an id of -1 goes as 1, -1.
            if (productInfo.size_table_id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(productInfo.size_table_id);
            }
            parcel.writeInt(productInfo.total_stock);
            parcel.writeInt(productInfo.is_disabled ? 1 : 0);
            parcel.writeInt(productInfo.isAdultContent ? 1 : 0);
            parcel.writeInt(productInfo.inWishlist ? 1 : 0);
        }
    }

    /**
     * A leading 1 marks a present Size and -1 marks null, matching readSize.
     */
    private static void writeSize(ProductInfo.Size size, Parcel parcel, int flags) {
        if (size == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(size.id);
        parcel.writeLong(size.bpi);
        parcel.writeString(size.size);
        parcel.writeString(size.name);
        parcel.writeString(size.vendor_size);
        parcel.writeFloat(size.price);
        parcel.writeFloat(size.new_price);
        parcel.writeFloat(size.old_price);
        // special_price and qtyTotal are nullable, so each gets the same 1/-1 marker before its
        // value.
        if (size.special_price == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(size.special_price);
        }
        parcel.writeInt(size.campaign_id);
        parcel.writeString(size.finishes_at);
        parcel.writeString(size.offer_promo_text);
        parcel.writeInt(size.stock);
        parcel.writeInt(size.limit);
        parcel.writeInt(size.reserved ? 1 : 0);
        if (size.qtyTotal == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(size.qtyTotal);
        }
        // The cashback hint is written as a Parcelable, read back with HintText's class loader.
        parcel.writeParcelable(size.cashBackHint, flags);
        parcel.writeInt(size.hidden ? 1 : 0);
    }

    /**
     * Writes the same 1/-1 marker as writeSize, then the three strings.
     */
    private static void writeProp(ProductInfo.Prop prop, Parcel parcel) {
        if (prop == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(prop.name);
        parcel.writeString(prop.label);
        parcel.writeString(prop.value);
    }

    /**
     * Writes -1 for a null list, otherwise the count; single null strings are kept by writeString.
     */
    private static void writeStringList(List<String> list, Parcel parcel) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (String value : list) {
                parcel.writeString(value);
            }
        }
    }

    /**
     * Same count scheme as writeStringList, for Parcelable items.
     */
    private static void writeParcelableList(List<? extends Parcelable> list, Parcel parcel, int flags) {
        if (list == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(list.size());
            for (Parcelable value : list) {
                parcel.writeParcelable(value, flags);
            }
        }
    }

    public ProductInfo getParcel() {
        return productInfo$$0;
    }

    public static ProductInfo read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity means the product was already built earlier in this parcel, or is still
        // being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProductInfo) identityMap.get(identity);
        } else {
            // The slot is reserved before the fields are read, so a reference back to this object
            // during the read is detected as a loop.
            int key = identityMap.reserve();
            ProductInfo productInfo = new ProductInfo();
            identityMap.put(key, productInfo);
            // Every read below must follow write's order and kind exactly.
            productInfo.id = parcel.readString();
            productInfo.key = parcel.readString();
            productInfo.pp_id = parcel.readInt();
            productInfo.color_id = parcel.readInt();
            productInfo.color_group = parcel.readString();
            productInfo.name = parcel.readString();
            productInfo.full_name = parcel.readString();
            productInfo.short_desc = parcel.readString();
            productInfo.details_name = parcel.readString();
            productInfo.description = parcel.readString();
            productInfo.images = readStringList(parcel);
            // A -1 count skips the assignment, so skus keeps whatever value new ProductInfo() gave
            // it; the same holds for properties, display and size_table.
            int skuCount = parcel.readInt();
            if (skuCount >= 0) {
                productInfo.skus = new ArrayList<>(skuCount);
                for (int i = 0; i < skuCount; i++) {
                    productInfo.skus.add(readSize(parcel));
                }
            }
            int propertyCount = parcel.readInt();
            if (propertyCount >= 0) {
                productInfo.properties = new Properties();
                for (int i = 0; i < propertyCount; i++) {
                    // The key is read before its value, matching the order write used.
                    String propertyKey = parcel.readString();
                    productInfo.properties.put(propertyKey, parcel.readString());
                }
            }
            int displayCount = parcel.readInt();
            if (displayCount >= 0) {
                productInfo.display = new ArrayList<>(displayCount);
                for (int i = 0; i < displayCount; i++) {
                    productInfo.display.add(readProp(parcel));
                }
            }
            productInfo.campaign_id = parcel.readInt();
            productInfo.campaign_arrival_date = parcel.readString();
            productInfo.offer_promo_text = parcel.readString();
            productInfo.discount = parcel.readString();
            productInfo.list_label = parcel.readParcelable(ProductLabel.class.getClassLoader());
            productInfo.labels2 = readParcelableList(parcel, ProductLabel.class);
            productInfo.termsHints = readParcelableList(parcel, Hint.class);
            productInfo.nortazoCardPrice = parcel.readFloat();
            productInfo.rating = parcel.readParcelable(Rating.class.getClassLoader());
            productInfo.supplier = parcel.readString();
            productInfo.supplier_slug = parcel.readString();
            productInfo.supplier_delivery_cost = parcel.readInt() == 1;
            productInfo.show_supplier_info = parcel.readInt() == 1;
            productInfo.delivery_type_v2 = readStringList(parcel);
            productInfo.delivery_type_v3 = parcel.readString();
            productInfo.blackDeliveryText = parcel.readString();
            productInfo.chat_id = parcel.readString();
            productInfo.chat_with = parcel.readString();
            int rowCount = parcel.readInt();
            if (rowCount >= 0) {
                productInfo.size_table = new ArrayList<>(rowCount);
                for (int i = 0; i < rowCount; i++) {
                    productInfo.size_table.add(readStringList(parcel));
                }
            }
            // The marker is read first, and the second int is read only when the marker is not -1,
            // so null takes one int and a value takes two.
            productInfo.size_table_id = parcel.readInt() == -1 ? null : parcel.readInt();
            productInfo.total_stock = parcel.readInt();
            productInfo.is_disabled = parcel.readInt() == 1;
            productInfo.isAdultContent = parcel.readInt() == 1;
            // Fields not carried keep the values new ProductInfo() gave them.
            productInfo.inWishlist = parcel.readInt() == 1;
            // Maps the id from the stream to the object, so later back-references resolve to it.
            identityMap.put(identity, productInfo);
            return productInfo;
        }
    }

    /**
     * Any marker other than -1 counts as a present Size.
     */
    private static ProductInfo.Size readSize(Parcel parcel) {
        if (parcel.readInt() == -1) {
            return null;
        }
        ProductInfo.Size size = new ProductInfo.Size();
        size.id = parcel.readInt();
        size.bpi = parcel.readLong();
        size.size = parcel.readString();
        size.name = parcel.readString();
        size.vendor_size = parcel.readString();
        size.price = parcel.readFloat();
        size.new_price = parcel.readFloat();
        size.old_price = parcel.readFloat();
        // For example, the ints 1 then 9.5f give 9.5, while -1 gives null and reads nothing more.
        size.special_price = parcel.readInt() == -1 ? null : parcel.readFloat();
        size.campaign_id = parcel.readInt();
        size.finishes_at = parcel.readString();
        size.offer_promo_text = parcel.readString();
        size.stock = parcel.readInt();
        size.limit = parcel.readInt();
        size.reserved = parcel.readInt() == 1;
        size.qtyTotal = parcel.readInt() == -1 ? null : parcel.readInt();
        size.cashBackHint = parcel.readParcelable(HintText.class.getClassLoader());
        size.hidden = parcel.readInt() == 1;
        return size;
    }

    /**
     * A -1 marker gives null; otherwise the name, label and value follow.
     */
    private static ProductInfo.Prop readProp(Parcel parcel) {
        if (parcel.readInt() == -1) {
            return null;
        }
        ProductInfo.Prop prop = new ProductInfo.Prop();
        prop.name = parcel.readString();
        prop.label = parcel.readString();
        prop.value = parcel.readString();
        return prop;
    }

    /**
     * -1 gives null and 0 gives an empty list, so the two stay apart after the round trip.
     */
    private static ArrayList<String> readStringList(Parcel parcel) {
        int count = parcel.readInt();
        if (count < 0) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(parcel.readString());
        }
        return list;
    }

    /**
     * The class loader of the given type is passed to readParcelable for each of the count items.
     */
    private static <T extends Parcelable> ArrayList<T> readParcelableList(Parcel parcel, Class<T> type) {
        int count = parcel.readInt();
        if (count < 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(parcel.<T>readParcelable(type.getClassLoader()));
        }
        return list;
    }
}
