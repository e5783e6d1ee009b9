// Stand-in for Bukkit's FileConfiguration: flat `key: value` lines only.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FileConfiguration {

    private final Properties properties = new Properties();

    public FileConfiguration(InputStream in) throws IOException {
        properties.load(in);
    }

    public String getString(String path) {
        // Quoted values keep their quotes here, unlike Bukkit's YAML.
        return properties.getProperty(path);
    }
}
