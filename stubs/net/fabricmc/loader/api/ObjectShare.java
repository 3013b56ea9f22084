/* Stand-in for Fabric Loader's ObjectShare: values that mods share by key. */
package net.fabricmc.loader.api;

import java.util.HashMap;
import java.util.Map;

public class ObjectShare {
    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Accepts a null value, unlike Fabric Loader, whose put rejects it.
     */
    public Object put(String key, Object value) {
        return values.put(key, value);
    }
}
