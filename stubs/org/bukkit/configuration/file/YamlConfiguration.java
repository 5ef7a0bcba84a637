// Stand-in for the Bukkit API: a configuration kept in a YAML file, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				return loadConfiguration(reader);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new YamlConfiguration();
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML or a top level that is not a mapping throws here; Bukkit logs either and
		// returns an empty configuration.
		Map<String, Object> loaded = yaml().load(reader);
		if (loaded != null) config.values = loaded;
		return config;
	}

	// With copyDefaults set, the defaults the file lacks are written too.
	@Override
	public void save(File file) throws IOException {
		if (options.copyDefaults && defaults != null) copy(defaults.values, values);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), yaml().dump(values).getBytes(StandardCharsets.UTF_8));
	}
}
