// Stand-in for Minecraft's TranslationTextComponent (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.IllegalFormatException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent {
    private static final Pattern LANG_ENTRY = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static volatile Map<String, String> translations;

    private final String key;
    private final Object[] args;
    private final String text;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
        this.text = translate(key, args);
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    private static String translate(String key, Object[] args) {
        String pattern = lang().get(key);
        if (pattern == null) {
            return key;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        }
        try {
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    private static Map<String, String> lang() {
        Map<String, String> m = translations;
        if (m == null) {
            synchronized (TranslationTextComponent.class) {
                m = translations;
                if (m == null) {
                    m = load();
                    translations = m;
                }
            }
        }
        return m;
    }

    // Reads every assets/*/lang/en_us.json found on the class path (directories and jars).
    private static Map<String, String> load() {
        Set<String> files = new LinkedHashSet<>();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = TranslationTextComponent.class.getClassLoader();
        }
        try {
            Enumeration<URL> roots = cl.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    scanDir(new File(root.toURI()).getParentFile(), files);
                } else if ("jar".equals(root.getProtocol())) {
                    String p = root.getPath();
                    scanJar(new File(new URL(p.substring(0, p.indexOf("!/"))).toURI()), files);
                }
            }
        } catch (Exception e) {
            System.err.println("Could not list language files: " + e);
        }
        // Jars without directory entries are not reported for "assets"; look at the class path too.
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                scanDir(f, files);
            } else if (f.isFile() && entry.endsWith(".jar")) {
                scanJar(f, files);
            }
        }
        Map<String, String> out = new HashMap<>();
        Gson gson = new Gson();
        for (String u : files) {
            try (InputStream in = openNoCache(new URL(u));
                 Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Map<String, String> part = gson.fromJson(r, new TypeToken<Map<String, String>>() { }.getType());
                if (part != null) {
                    out.putAll(part);
                }
            } catch (Exception e) {
                System.err.println("Could not read language file " + u + ": " + e);
            }
        }
        return out;
    }

    private static InputStream openNoCache(URL u) throws IOException {
        URLConnection c = u.openConnection();
        c.setUseCaches(false);
        return c.getInputStream();
    }

    private static void scanDir(File root, Set<String> files) {
        File[] namespaces = new File(root, "assets").listFiles(File::isDirectory);
        if (namespaces == null) {
            return;
        }
        for (File ns : namespaces) {
            File f = new File(ns, "lang/en_us.json");
            if (f.isFile()) {
                try {
                    files.add(f.getCanonicalFile().toURI().toURL().toString());
                } catch (IOException ignored) {
                    // unreadable path: skipped
                }
            }
        }
    }

    private static void scanJar(File f, Set<String> files) {
        try (JarFile jar = new JarFile(f)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (LANG_ENTRY.matcher(name).matches()) {
                    files.add("jar:" + f.getCanonicalFile().toURI().toURL() + "!/" + name);
                }
            }
        } catch (IOException e) {
            System.err.println("Could not read " + f + ": " + e);
        }
    }
}
