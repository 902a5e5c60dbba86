// Stand-in for Forge 1.12.2: only what the mod calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, String> comments = new LinkedHashMap<>();
    private boolean changed;

    /**
     * Does not read the file; Forge's constructor calls load at once.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        values.clear();
        if (!file.exists()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String get(String name, String category, String defaultValue, String comment) {
        String key = category + "." + name;
        comments.put(key, comment);
        if (!values.containsKey(key)) {
            values.put(key, defaultValue);
            changed = true;
        }
        return values.get(key);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(name, category, String.valueOf(defaultValue), comment));
    }

    public float getFloat(String name, String category, float defaultValue, float min, float max, String comment) {
        try {
            return Math.max(min, Math.min(max, Float.parseFloat(get(name, category, String.valueOf(defaultValue), comment))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt(String name, String category, int defaultValue, int min, int max, String comment) {
        try {
            return Math.max(min, Math.min(max, Integer.parseInt(get(name, category, String.valueOf(defaultValue), comment))));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String[] getStringList(String name, String category, String[] defaultValue, String comment) {
        String value = get(name, category, String.join(",", defaultValue), comment);
        // Splits one comma-joined line, so entries containing commas break apart; Forge stores
        // each list entry on its own line.
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }

    public boolean hasChanged() {
        return changed;
    }

    /**
     * Writes flat category.name=value lines; Forge writes brace-delimited categories with typed
     * entries such as B:name=true.
     */
    public void save() {
        StringBuilder out = new StringBuilder();
        values.forEach((key, value) -> out.append("# ").append(comments.getOrDefault(key, "")).append('\n')
                .append(key).append('=').append(value).append('\n'));
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
