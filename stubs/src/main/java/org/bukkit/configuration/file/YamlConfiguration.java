// Stand-in for the Minecraft server's Bukkit API (1.12 line), not the real one: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Sections are maps; a path's dots separate the names of nested sections. */
public class YamlConfiguration {
    private Map<Object, Object> root = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                Object data = new Yaml().load(reader);
                if (data instanceof Map) {
                    config.root = (Map<Object, Object>) data;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    /** Makes each section on the path, replacing a plain value that stood in its place. */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<Object, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) {
                section.put(keys[i], new LinkedHashMap<>());
            }
            section = (Map<Object, Object>) section.get(keys[i]);
        }
        // This stub stores a null value under the key, unlike Bukkit, whose set removes the key.
        section.put(keys[keys.length - 1], plain(value));
    }

    /** Item stacks are kept as plain maps of type and amount, so that the file loads again. */
    private static Object plain(Object value) {
        if (value instanceof ItemStack[]) {
            List<Object> items = new ArrayList<>();
            for (ItemStack item : (ItemStack[]) value) {
                items.add(plain(item));
            }
            return items;
        }
        if (value instanceof ItemStack) {
            // This stub keeps only type and amount, while Bukkit saves a serializable item as a
            // map tagged with its class under the == key, with its damage and meta as well.
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", ((ItemStack) value).getType().name());
            item.put("amount", ((ItemStack) value).getAmount());
            return item;
        }
        return value;
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, writer);
        }
    }
}
