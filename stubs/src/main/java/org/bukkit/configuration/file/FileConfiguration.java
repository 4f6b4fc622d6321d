/* Stand-in for the Minecraft server's API: a plug-in's config.yml, read by dotted paths. */
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Object root) {
        this.root = root;
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) {
            for (Object value : values) {
                // Every entry is kept here, a null one as "null"; Bukkit keeps only strings and
                // primitive wrappers.
                list.add(String.valueOf(value));
            }
        }
        return list;
    }
}
