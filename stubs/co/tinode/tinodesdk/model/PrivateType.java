/*
 * Stand-in for the Tinode chat SDK (co.tinode:tinodesdk), which no registry serves: 
 * a topic's private data: a plain map of strings to values.
 */
package co.tinode.tinodesdk.model;

import java.util.HashMap;
import java.util.Map;

public class PrivateType extends HashMap<String, Object> implements Mergeable {
    public PrivateType() {
        super();
    }

    public String getComment() {
        Object c = get("comment");
        return c instanceof String ? (String) c : null;
    }

    public void setComment(String comment) {
        put("comment", comment);
    }

    public Boolean isArchived() {
        Object a = get("arch");
        return a instanceof Boolean ? (Boolean) a : Boolean.FALSE;
    }

    public void setArchived(boolean arch) {
        put("arch", arch);
    }

    @Override
    public int merge(Mergeable another) {
        if (!(another instanceof PrivateType)) {
            return 0;
        }
        int changes = 0;
        for (Map.Entry<String, Object> e : ((PrivateType) another).entrySet()) {
            put(e.getKey(), e.getValue());
            changes++;
        }
        return changes;
    }
}
