/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * what a get-meta request asks for ("desc", "sub", "data", "del", "tags") and from when.
 */
package co.tinode.tinodesdk.model;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a get-meta request: each setter adds its word to the space-separated what only once and,
 * only for non-null arguments, a map of its parameters; toString gives what alone.
 */
public class MsgGetMeta {
    public String what = "";
    public Map<String, Object> desc;
    public Map<String, Object> sub;
    public Map<String, Object> data;
    public Map<String, Object> del;

    public MsgGetMeta() {
    }

    public MsgGetMeta(String what) {
        this.what = what;
    }

    private void addWhat(String w) {
        if (!(" " + what + " ").contains(" " + w + " ")) {
            what = what.isEmpty() ? w : what + " " + w;
        }
    }

    public void setDesc(Date ims) {
        addWhat("desc");
        if (ims != null) {
            desc = new LinkedHashMap<>();
            desc.put("ims", ims);
        }
    }

    public void setSub(Date ims, Integer limit) {
        addWhat("sub");
        if (ims != null || limit != null) {
            sub = new LinkedHashMap<>();
            if (ims != null) sub.put("ims", ims);
            if (limit != null) sub.put("limit", limit);
        }
    }

    public void setData(Integer since, Integer before, Integer limit) {
        addWhat("data");
        if (since != null || before != null || limit != null) {
            data = new LinkedHashMap<>();
            if (since != null) data.put("since", since);
            if (before != null) data.put("before", before);
            if (limit != null) data.put("limit", limit);
        }
    }

    public void setDel(Integer since, Integer limit) {
        addWhat("del");
        if (since != null || limit != null) {
            del = new LinkedHashMap<>();
            if (since != null) del.put("since", since);
            if (limit != null) del.put("limit", limit);
        }
    }

    public void setTags() {
        addWhat("tags");
    }

    @Override
    public String toString() {
        return what;
    }
}
