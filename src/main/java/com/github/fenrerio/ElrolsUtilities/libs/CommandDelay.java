package com.github.fenrerio.ElrolsUtilities.libs;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands._CmdBase;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Runs a command's work after its delay, then starts its cooldown. One delay per player is kept in
 * Main.commandDelays; it ticks once a second on its own scheduler, like CommandCooldown.
 */
public class CommandDelay implements Runnable {

    public int seconds;
    private final _CmdBase cmd;
    private final ServerPlayerEntity player;
    private final Runnable runnable;
    private final boolean serverThread;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> task;

    private CommandDelay(_CmdBase cmd, ServerPlayerEntity player, int seconds, Runnable runnable, boolean serverThread) {
        this.cmd = cmd;
        this.player = player;
        this.seconds = seconds;
        this.runnable = runnable;
        this.serverThread = serverThread;
    }

    public static void init(_CmdBase cmd, ServerPlayerEntity player, Runnable runnable) {
        init(cmd, player, runnable, false);
    }

    /**
     * With serverThread the work is handed to the server thread when the delay ends, for work that
     * touches the config or the world.
     */
    public static void init(_CmdBase cmd, ServerPlayerEntity player, Runnable runnable, boolean serverThread) {
        start(new CommandDelay(cmd, player, cmd.delay, runnable, serverThread));
    }

    /**
     * Waits without a command, so no cooldown follows.
     */
    public static void init(ServerPlayerEntity player, int seconds, Runnable runnable) {
        start(new CommandDelay(null, player, seconds, runnable, false));
    }

    /**
     * The console (no player) and a delay of 0 run at once.
     */
    private static void start(CommandDelay delay) {
        if (delay.player == null || delay.seconds <= 0) {
            delay.seconds = 0;
            delay.finish();
            return;
        }
        Main.commandDelays.put(delay.player.func_110124_au(), delay);
        delay.scheduler = Executors.newSingleThreadScheduledExecutor();
        delay.task = delay.scheduler.scheduleWithFixedDelay(delay, 1, 1, TimeUnit.SECONDS);
    }

    @Override
    public void run() {
        seconds--;
        if (seconds > 0) {
            return;
        }
        task.cancel(false);
        scheduler.shutdown();
        if (serverThread) {
            Main.mcServer.execute(this::finish);
        } else {
            finish();
        }
    }

    private void finish() {
        try {
            runnable.run();
        } catch (RuntimeException e) {
            Logger.err("Delayed command failed: " + e);
            e.printStackTrace();
        }
        if (cmd != null) {
            CommandCooldown.init(player, cmd.cooldown, cmd.name);
        }
    }
}
