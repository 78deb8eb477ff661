package io.quarkus.runtime.generated;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * Holds the runtime config roots. Every field stays null until readConfig runs.
 */
public class Config {

    public static HttpConfiguration HttpConfiguration_2;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static VertxConfiguration VertxConfiguration;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static LiveReloadConfig LiveReloadConfig;
    public static ShutdownConfig ShutdownConfig;
    public static OidcConfig OidcConfig;

    /**
     * Set by readConfig. read, value and converter all use it, so they must run after it.
     */
    private static SmallRyeConfig config;

    // application.properties, system properties and environment over each @ConfigItem default
    public static void readConfig() throws ReflectiveOperationException {
        config = ConfigUtils.configBuilder(true).build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        // Releases any config already registered for the context class loader, so the lookup
        // returns this instance from now on.
        resolver.releaseConfig(resolver.getConfig());
        resolver.registerConfig(config, Thread.currentThread().getContextClassLoader());
        // HttpConfiguration_2 and HttpBuildTimeConfig share the quarkus.http prefix, and each
        // reads only its own fields' keys.
        HttpConfiguration_2 = (HttpConfiguration) read("quarkus.http", new HttpConfiguration());
        HttpBuildTimeConfig = (HttpBuildTimeConfig) read("quarkus.http", new HttpBuildTimeConfig());
        VertxConfiguration = (VertxConfiguration) read("quarkus.vertx", new VertxConfiguration());
        ThreadPoolConfig = (ThreadPoolConfig) read("quarkus.thread-pool", new ThreadPoolConfig());
        LiveReloadConfig = (LiveReloadConfig) read("quarkus.live-reload", new LiveReloadConfig());
        ShutdownConfig = (ShutdownConfig) read("quarkus.shutdown", new ShutdownConfig());
        OidcConfig = (OidcConfig) read("quarkus.oidc", new OidcConfig());
    }

    /**
     * Fills every non-static, non-final field of group from keys under prefix and returns that
     * same object. A field whose name is ConfigItem.PARENT takes the prefix itself as its key.
     */
    static Object read(String prefix, Object group) throws ReflectiveOperationException {
        for (Field field : group.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            String name = name(field);
            // Example: prefix quarkus.http and name port give the key quarkus.http.port.
            String key = name.equals(ConfigItem.PARENT) ? prefix : prefix + "." + name;
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            Object value = value(key, field.getGenericType(), item == null ? ConfigItem.NO_DEFAULT : item.defaultValue(),
                    name.equals(ConfigItem.PARENT));
            // A missing value leaves a primitive field at its initial value, because setting null
            // on a primitive field throws.
            if (value != null || !field.getType().isPrimitive()) {
                field.set(group, value);
            }
        }
        return group;
    }

    private static String name(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        // Without an explicit name, the field name is passed through StringUtil.hyphenate.
        return item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                : item.name();
    }

    private static Object value(String key, Type type, String defaultValue, boolean parent) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // A group type is built with its no-arg constructor and read recursively, with the current
        // key as its prefix.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return read(key, raw.getDeclaredConstructor().newInstance());
        }
        if (raw == Map.class) {
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            Class<?> valueClass = raw(valueType);
            boolean groups = valueClass.isAnnotationPresent(ConfigGroup.class);
            Map<String, Object> map = new HashMap<>();
            // Scans every property name. With no match the result is an empty map, and entry order
            // is unspecified.
            for (String property : config.getPropertyNames()) {
                if (!property.startsWith(key + ".")) {
                    continue;
                }
                // Example: key a.b and property a.b.x.y give rest x.y and mapKey x. Property a.b.x
                // also gives mapKey x.
                String rest = property.substring(key.length() + 1);
                String mapKey = rest.contains(".") ? rest.substring(0, rest.indexOf('.')) : rest;
                // a group entry has properties below its key; at the parent's level a key that names an item is no entry
                if (groups != rest.contains(".") || map.containsKey(mapKey) || parent && isItem(valueClass, mapKey)) {
                    continue;
                }
                // Values are read with no default. A group value recurses with the entry key as
                // its prefix, and containsKey makes sure each entry is read only once.
                map.put(mapKey, value(key + "." + mapKey, valueType, ConfigItem.NO_DEFAULT, false));
            }
            return map;
        }
        // An absent key falls back to the item's default. NO_DEFAULT marks that there is no
        // default.
        String text = config.getOptionalValue(key, String.class).orElse(defaultValue);
        // With neither a value nor a default, Optional and OptionalInt become empty and List
        // becomes an empty ArrayList. Every other type becomes null.
        if (text.equals(ConfigItem.NO_DEFAULT)) {
            return raw == Optional.class ? Optional.empty()
                    : raw == OptionalInt.class ? OptionalInt.empty() : raw == List.class ? new ArrayList<>() : null;
        }
        // Conversion failures propagate out of readConfig.
        return converter(type).convert(text);
    }

    /**
     * Checks all declared fields, static ones included. This lets a parent-level map skip keys
     * that name the group's own items.
     */
    private static boolean isItem(Class<?> group, String name) {
        for (Field field : group.getDeclaredFields()) {
            if (name(field).equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Optional and List recurse on their element type, and enums use HyphenateEnumConverter. Every
     * other raw type, OptionalInt included, uses the converter registered in config.
     */
    private static Converter<?> converter(Type type) {
        Class raw = raw(type);
        if (raw == Optional.class) {
            return Converters.newOptionalConverter(converter(((ParameterizedType) type).getActualTypeArguments()[0]));
        } else if (raw == List.class) {
            return Converters.newCollectionConverter(converter(((ParameterizedType) type).getActualTypeArguments()[0]),
                    ArrayList::new);
        } else if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        }
        return config.getConverter(raw);
    }

    /**
     * Any Type that is neither a Class nor a ParameterizedType, such as a wildcard, fails this
     * cast with ClassCastException.
     */
    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
