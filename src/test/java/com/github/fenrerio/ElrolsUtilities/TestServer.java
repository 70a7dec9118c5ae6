package com.github.fenrerio.ElrolsUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.ShopDatabase;

import net.minecraft.server.ServerConsole;

/**
 * The stand-in server with the mod, driven by console actions as README describes. Tests run in
 * target/test-run, where the mod keeps config/ and world/.
 */
final class TestServer {

    /** Config lines that take the waiting out of the commands most tests use. */
    static final String NO_DELAYS = "[Commands.home]\ndelay = 0\n[Commands.back]\ndelay = 0\ncooldown = 0\n"
            + "[Commands.rtp]\ndelay = 0\n[Commands.rtpnear]\ndelay = 0\n[Commands.rtpfar]\ndelay = 0\n"
            + "[Commands.tpa]\n\"tp time\" = 0\n[Trust]\ndelay = 0\n[Repair]\ncooldown = 0\n[Reload]\ncooldown = 0\n";

    private final List<String> out = Collections.synchronizedList(new ArrayList<>());
    private int read;
    private final ServerConsole console;

    /** Main's static state starts empty, as in a new server process. */
    private TestServer() {
        Main.shopDatabase = new ShopDatabase();
        Main.commandCooldowns.clear();
        Main.commandDelays.clear();
        // A request left unanswered by an earlier server would expire into this one.
        Main.requests.values().forEach(request -> request.cancel(true));
        Main.requests.clear();
        console = new ServerConsole(Main.class.getName(), out::add);
    }

    /** A server on empty folders; the config text, if any, is the config file it starts with. */
    static TestServer fresh(String config) throws IOException {
        delete(new File("config"));
        delete(new File("world"));
        if (config != null) {
            Files.createDirectories(Path.of("config"));
            Files.writeString(Path.of(Main.CONFIG_FILE), config);
        }
        return new TestServer();
    }

    /** A server on the folders the last one left. */
    static TestServer restart() {
        return new TestServer();
    }

    /** Runs the actions and returns what they printed, one line each. */
    String run(String... actions) {
        for (String action : actions) {
            console.run(action);
        }
        synchronized (out) {
            String printed = String.join("\n", out.subList(read, out.size()));
            read = out.size();
            return printed;
        }
    }

    void stop() {
        console.run("stop");
    }

    /** The data of a player, by the UUID the stand-in gives that name. */
    static PlayerData data(String name) {
        return Main.serverData.getPlayerData(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    /** How far from x, z a `where` line puts the player. */
    static double distance(String where, int x, int z) {
        String[] w = where.substring(where.indexOf(" at ") + 4).split(" ");
        return Math.hypot(Double.parseDouble(w[0]) - x, Double.parseDouble(w[2]) - z);
    }

    /** Scheduler threads that wait for a task, whether or not one will ever come. */
    static long idleSchedulerThreads() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(f -> f.getClassName().endsWith("DelayedWorkQueue") && f.getMethodName().equals("take"))).count();
    }

    private static void delete(File dir) throws IOException {
        if (!dir.exists()) {
            return;
        }
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }
}
