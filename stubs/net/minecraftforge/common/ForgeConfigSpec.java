// Forge stand-in.
package net.minecraftforge.common;

import java.util.*;

// Values by path; reading the file and setting them is the host's.
public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;
    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }
    public Map<String, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        public Builder comment(String comment) { return this; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            EnumValue<V> value = new EnumValue<>(defaultValue);
            values.put(path, value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private T value;
        ConfigValue(T value) { this.value = value; }
        /**
         * Gives the default with nothing loaded, unlike Forge, which throws until the config is
         * loaded.
         */
        public T get() { return value; }
        public void set(T value) { this.value = value; }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(T value) { super(value); }
    }
}
