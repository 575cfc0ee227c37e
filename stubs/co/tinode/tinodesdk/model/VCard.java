/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a user's or topic's public card: full name and photo.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VCard implements Mergeable {

    public static class Photo {
        public byte[] data;
        public String type;

        public Photo() {
        }

        public Photo(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    public String fn;
    public Photo photo;

    public VCard() {
    }

    public VCard(String fn, byte[] photo, String mimeType) {
        this.fn = fn;
        if (photo != null) {
            this.photo = new Photo(photo, mimeType);
        }
    }

    /** Copies the card fields of src into dst and returns dst. */
    public static <T extends VCard> T copy(T dst, VCard src) {
        dst.fn = src.fn;
        dst.photo = src.photo != null ? new Photo(src.photo.data, src.photo.type) : null;
        return dst;
    }

    public VCard copy() {
        return copy(new VCard(), this);
    }

    @Override
    public int merge(Mergeable another) {
        if (!(another instanceof VCard)) {
            return 0;
        }
        int changes = 0;
        VCard other = (VCard) another;
        if (other.fn != null) {
            fn = other.fn;
            changes++;
        }
        if (other.photo != null) {
            photo = other.photo;
            changes++;
        }
        return changes;
    }
}
