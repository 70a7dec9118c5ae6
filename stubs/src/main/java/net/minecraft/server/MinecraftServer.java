// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

// Three worlds, the players, the commands and one server thread; every printed line goes through print().
public class MinecraftServer implements Executor {
    private final Consumer<String> out;
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private volatile Thread thread;
    private final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        thread = new Thread(r, "Server thread");
        return thread;
    }, new ThreadPoolExecutor.DiscardPolicy());

    public MinecraftServer(Consumer<String> out) {
        this.out = out;
        for (RegistryKey<World> key : List.of(World.field_234918_g_, World.field_234919_h_, World.field_234920_i_)) {
            worlds.put(key, new ServerWorld(this, key));
        }
    }

    public PlayerList func_184103_al() { return playerList; }
    public Commands func_195571_aL() { return commands; }
    public ServerWorld func_71218_a(RegistryKey<World> key) { return worlds.get(key); }
    public Set<RegistryKey<World>> func_240770_D_() { return worlds.keySet(); }
    public ServerWorld func_241755_D_() { return worlds.get(World.field_234918_g_); }

    // Runs on the server thread: at once when already on it, else queued (dropped after shutdown).
    @Override public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else executor.execute(task);
    }

    // Stand-in extras for the console.
    public CommandSource getCommandSource() { return new CommandSource(this, func_241755_D_(), "Server", null); }

    public synchronized void print(String line) { out.accept(line); }

    // Lets queued tasks finish, then ends the server thread.
    public void shutdown() throws InterruptedException {
        executor.shutdown();
        executor.awaitTermination(1, TimeUnit.MINUTES);
    }
}
