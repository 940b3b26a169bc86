// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private Object root;

	/**
	 * Bukkit's FileConfiguration is abstract and loads through YamlConfiguration; this one parses
	 * the stream directly.
	 */
	public FileConfiguration(InputStream in) {
		root = new Yaml().load(in);
	}

	public FileConfiguration options() {
		return this;
	}

	// only saving uses defaults, and nothing saves
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	private Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}
}
