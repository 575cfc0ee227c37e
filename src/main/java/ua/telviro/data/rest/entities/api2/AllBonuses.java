/*
 * Holds bonus lists keyed by status; the getters read the usable and used entries and return null
 * when that key is absent, as HashMap.get does.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.HashMap;
import java.util.List;

public class AllBonuses extends HashMap<String, List<Bonus>> {

    private static final String POSSIBLE = "possible";
    private static final String USABLE = "usable";
    private static final String USED = "used";

    public List<Bonus> getUsable() {
        return get(USABLE);
    }

    public List<Bonus> getUsed() {
        return get(USED);
    }

}
