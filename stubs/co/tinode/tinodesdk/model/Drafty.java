/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * rich message content: plain text with styled ranges (fmt) pointing at entities (ent) such as
 * attachments, images and links.
 */
package co.tinode.tinodesdk.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Drafty implements Serializable {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Style implements Serializable {
        public int at;
        public int len;
        public String tp;
        public Integer key;

        public Style() {
        }

        public Style(String tp, int at, int len) {
            this.tp = tp;
            this.at = at;
            this.len = len;
        }

        public Style(int at, int len, int key) {
            this.at = at;
            this.len = len;
            this.key = key;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Entity implements Serializable {
        public String tp;
        public Map<String, Object> data;

        public Entity() {
        }

        public Entity(String tp, Map<String, Object> data) {
            this.tp = tp;
            this.data = data;
        }

        public String getType() {
            return tp;
        }

        public Map<String, Object> getData() {
            return data;
        }
    }

    public String txt;
    public Style[] fmt;
    public Entity[] ent;

    public Drafty() {
    }

    public Drafty(String text) {
        txt = text;
    }

    /** Plain text as content; no markup is recognised. */
    public static Drafty parse(String content) {
        return new Drafty(content);
    }

    @JsonIgnore
    public Entity[] getEntities() {
        return ent;
    }

    @JsonIgnore
    public Style[] getStyles() {
        return fmt;
    }

    private void addEntity(int at, int len, Entity entity) {
        int key = ent == null ? 0 : ent.length;
        Entity[] ents = new Entity[key + 1];
        if (ent != null) System.arraycopy(ent, 0, ents, 0, key);
        ents[key] = entity;
        ent = ents;
        int n = fmt == null ? 0 : fmt.length;
        Style[] styles = new Style[n + 1];
        if (fmt != null) System.arraycopy(fmt, 0, styles, 0, n);
        styles[n] = new Style(at, len, key);
        fmt = styles;
    }

    /** Attaches a file by reference (an uploaded file's url). */
    public Drafty attachFile(String mime, String fname, String refurl, long size) {
        Map<String, Object> data = new HashMap<>();
        data.put("mime", mime);
        data.put("name", fname);
        data.put("ref", refurl);
        data.put("size", size);
        addEntity(-1, 0, new Entity("EX", data));
        return this;
    }

    /** Attaches a file by value (its bytes travel in the message). */
    public Drafty attachFile(String mime, byte[] bits, String fname) {
        Map<String, Object> data = new HashMap<>();
        data.put("mime", mime);
        data.put("val", bits);
        data.put("name", fname);
        addEntity(-1, 0, new Entity("EX", data));
        return this;
    }

    /** Attaches a JSON object (sent as an application/json attachment). */
    public Drafty attachJSON(Map<String, Object> json) {
        Map<String, Object> data = new HashMap<>();
        data.put("mime", "application/json");
        data.put("val", json);
        addEntity(-1, 0, new Entity("EX", data));
        return this;
    }

    /** Inserts an inline image, given by value, at the text position at. */
    public Drafty insertImage(int at, String mime, byte[] bits, int width, int height, String fname) {
        Map<String, Object> data = new HashMap<>();
        data.put("mime", mime);
        data.put("val", bits);
        data.put("width", width);
        data.put("height", height);
        data.put("name", fname);
        addEntity(at, 1, new Entity("IM", data));
        return this;
    }

    @Override
    public String toString() {
        return txt != null ? txt : "";
    }
}
