// Stand-in for the Bukkit 1.8.8 server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's tree of maps; a dotted path walks the nested sections. */
@SuppressWarnings("unchecked")
public class FileConfiguration implements ConfigurationSection {

	private final Map<String, Object> map;

	private FileConfiguration(Map<String, Object> map) {
		this.map = map;
	}

	/** Empty where there is no file yet. */
	public static FileConfiguration load(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return new FileConfiguration((Map<String, Object>) new Yaml().load(reader));
		} catch (IOException e) {
			return new FileConfiguration(new LinkedHashMap<>());
		}
	}

	public void save(File file) {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(map, writer);
		} catch (IOException e) {
			// Failures surface as UncheckedIOException, whereas Bukkit's save declares a checked
			// IOException.
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		// deep is ignored: only top-level keys come back, as a live view of the map, whereas
		// Bukkit with deep true also lists nested paths and returns a copy.
		return map.keySet();
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** Null removes the entry. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		if (value == null) section.remove(keys[keys.length - 1]);
		else section.put(keys[keys.length - 1], value);
	}
}
