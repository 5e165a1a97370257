// Stand-in for the Bukkit API: a flat YAML configuration, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public Object get(String path) {
        return values.getOrDefault(path, defaults.get(path));
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public void set(String path, Object value) {
        // A null value is stored here as a key, whereas Bukkit's set removes the key.
        values.put(path, value);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void load(File file) throws IOException {
        // A missing file loads as empty here, whereas Bukkit's load(File) throws
        // FileNotFoundException.
        Map<String, Object> read = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
        if (read != null) {
            values.putAll(read);
        }
    }

    public void save(File file) throws IOException {
        Map<String, Object> written = new LinkedHashMap<>(values);
        if (options.copyDefaults) {
            defaults.forEach(written::putIfAbsent);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(dumper).dump(written));
    }
}
