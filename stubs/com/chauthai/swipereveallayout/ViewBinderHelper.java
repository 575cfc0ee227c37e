/*
 * Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout), which no
 * registry serves: keeps each list row's open/closed state by row id across view recycling and,
 * with openOnlyOne, closes the other rows when one is opened.
 */
package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private final Set<String> openIds = Collections.synchronizedSet(new HashSet<String>());
    private final Map<String, SwipeRevealLayout> layouts = Collections.synchronizedMap(new HashMap<String, SwipeRevealLayout>());
    private volatile boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(final SwipeRevealLayout swipeLayout, final String id) {
        // A recycled layout may still be registered under the id of the row it showed before.
        layouts.values().remove(swipeLayout);
        layouts.put(id, swipeLayout);
        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                openIds.add(id);
                if (openOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                openIds.remove(id);
            }
        });
        if (openIds.contains(id)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    public void openLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.open(true);
        } else {
            openIds.add(id);
        }
    }

    public void closeLayout(String id) {
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) {
            layout.close(true);
        }
        openIds.remove(id);
    }

    private void closeOthers(String id) {
        for (Map.Entry<String, SwipeRevealLayout> entry : new HashMap<>(layouts).entrySet()) {
            if (!entry.getKey().equals(id)) {
                entry.getValue().close(true);
                openIds.remove(entry.getKey());
            }
        }
    }
}
