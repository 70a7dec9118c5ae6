// Stand-in for Forge's ForgeConfigSpec (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

// A list of typed entries (path, default, comment, range) checked against and read from a night-config CommentedConfig.
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;
    private volatile CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    // Binds c, then puts the default (with its comment) in place of every missing, mistyped or out-of-range entry.
    public synchronized void setConfig(CommentedConfig c) {
        boolean changed = false;
        for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
            changed |= putComment(c, e.getKey(), e.getValue());
        }
        // Entries the spec does not define stay in the config here; Forge's correction removes
        // them.
        for (ConfigValue<?> v : values) {
            if (!v.accepts(c.get(v.path))) {
                c.set(v.path, v.defaultCopy());
                changed = true;
            }
            if (v.comment != null) {
                changed |= putComment(c, v.path, v.comment);
            }
        }
        this.config = c;
        if (changed && c instanceof FileConfig) {
            ((FileConfig) c).save();
        }
    }

    public boolean isLoaded() {
        return config != null;
    }

    private static boolean putComment(CommentedConfig c, List<String> path, String comment) {
        if (Objects.equals(c.getComment(path), comment)) {
            return false;
        }
        c.setComment(path, comment);
        return true;
    }

    private CommentedConfig bound() {
        CommentedConfig c = config;
        if (c == null) {
            throw new IllegalStateException("Config is not loaded yet");
        }
        return c;
    }

    // Splits a Forge key ("a.b") into its path parts.
    private static List<String> split(String key) {
        return Arrays.asList(key.split("\\."));
    }

    public static class Builder {
        private final List<String> current = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private String pendingComment;

        public Builder() {
        }

        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            current.addAll(path);
            if (pendingComment != null) {
                sectionComments.put(List.copyOf(current), pendingComment);
                pendingComment = null;
            }
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > current.size()) {
                throw new IllegalArgumentException("Cannot pop " + count + " sections, only " + current.size() + " pushed");
            }
            for (int i = 0; i < count; i++) {
                current.remove(current.size() - 1);
            }
            return this;
        }

        public <T> ConfigValue<T> define(String key, T defaultValue) {
            return add(new ConfigValue<>(fullPath(key), defaultValue, takeComment()));
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return add(new BooleanValue(fullPath(key), defaultValue, takeComment()));
        }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            if (defaultValue < min || defaultValue > max) {
                throw new IllegalArgumentException("Default " + defaultValue + " of " + key + " is outside " + min + ".." + max);
            }
            return add(new IntValue(fullPath(key), defaultValue, min, max, takeComment()));
        }

        /**
         * A comment still pending is dropped silently here; Forge's build throws when a comment
         * was never used.
         */
        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values), new LinkedHashMap<>(sectionComments));
            for (ConfigValue<?> v : values) {
                v.spec = spec;
            }
            return spec;
        }

        private List<String> fullPath(String key) {
            List<String> p = new ArrayList<>(current);
            p.addAll(split(key));
            return Collections.unmodifiableList(p);
        }

        private String takeComment() {
            String c = pendingComment;
            pendingComment = null;
            return c;
        }

        private <V extends ConfigValue<?>> V add(V v) {
            values.add(v);
            return v;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        final String comment;
        volatile ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = Objects.requireNonNull(defaultValue, "default value");
            this.comment = comment;
        }

        public List<String> getPath() {
            return path;
        }

        // Reads the bound config each time; the default when the entry has gone missing.
        @SuppressWarnings("unchecked")
        public T get() {
            Object v = bound().get(path);
            return v == null ? defaultValue : (T) v;
        }

        public void set(T value) {
            bound().set(path, value);
        }

        CommentedConfig bound() {
            if (spec == null) {
                throw new IllegalStateException("Config spec is not built yet");
            }
            return spec.bound();
        }

        // Same kind of value as the default: String, Boolean, Number, List or the default's own class.
        boolean accepts(Object v) {
            if (v == null) {
                return false;
            }
            // For a Number default, any Number passes here, so a Long stays under an Integer
            // default; Forge's define checks the default's own class.
            for (Class<?> kind : new Class<?>[] {String.class, Boolean.class, Number.class, List.class}) {
                if (kind.isInstance(defaultValue)) {
                    return kind.isInstance(v);
                }
            }
            return defaultValue.getClass().isInstance(v);
        }

        Object defaultCopy() {
            return defaultValue instanceof List ? new ArrayList<>((List<?>) defaultValue) : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        public Integer get() {
            Object v = bound().get(path);
            return v instanceof Number ? Integer.valueOf(((Number) v).intValue()) : defaultValue;
        }

        @Override
        boolean accepts(Object v) {
            // Any Number in range passes here; Forge's range check also requires an Integer.
            if (!(v instanceof Number)) {
                return false;
            }
            double d = ((Number) v).doubleValue();
            return d >= min && d <= max;
        }
    }
}
