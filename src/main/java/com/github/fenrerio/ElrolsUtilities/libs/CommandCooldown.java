/*
 * Tracks per-player command cooldowns that count down once a second and remove themselves when
 * they run out. init records each cooldown in a list stored in Main.commandCooldowns under the
 * player's func_110124_au() value, creating the list when there is none. Each instance schedules
 * itself on its own scheduler. run decrements the remaining seconds and, at the end, cancels its
 * task, shuts the scheduler down and removes matching entries from that shared list.
 */
package com.github.fenrerio.ElrolsUtilities.libs;

import com.github.fenrerio.ElrolsUtilities.Main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Cooldown for one command of one player. Each instance runs on its own single-thread scheduler,
 * shut down when the cooldown ends, and ticks once a second. The lists are read and changed from
 * several threads.
 */
public class CommandCooldown implements Runnable {

    private PlayerEntity player;
    public String cmd;
    /**
     * Remaining ticks; run lowers it by one per tick and ends the cooldown once it is 1 or less.
     */
    public int seconds;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> task;

    public CommandCooldown(ServerPlayerEntity player, int seconds, String cmd) {
        Logger.debug("Command Cooldown Started");
        this.player = player;
        this.seconds = seconds;
        this.cmd = cmd;
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        // A zero initial delay makes the first tick fire at once, so with seconds 3 the ticks at
        // 0s and 1s bring it to 2 then 1, and the tick at 2s removes it, ending about seconds-1
        // seconds after the start.
        this.task = scheduler.scheduleWithFixedDelay(this, 0, 1, TimeUnit.SECONDS);
    }

    public static void init(ServerPlayerEntity player, int seconds, String name){
        // A zero-second cooldown is never recorded, so nothing is scheduled for it.
        if(seconds == 0){return;}
        if(player == null){return;}
        if(Main.commandCooldowns.containsKey(player.func_110124_au())){
            List<CommandCooldown> cmds = Main.commandCooldowns.get(player.func_110124_au());
            // containsKey can be true while the stored value is null, so a fresh thread-safe list
            // is made in that case.
            if(cmds == null){
                cmds = new CopyOnWriteArrayList<CommandCooldown>();
            }
            cmds.add(new CommandCooldown(player, seconds, name));
            Main.commandCooldowns.replace(player.func_110124_au(), cmds);
        } else {
            List<CommandCooldown> cmds = new CopyOnWriteArrayList<CommandCooldown>();
            cmds.add(new CommandCooldown(player, seconds, name));
            Main.commandCooldowns.put(player.func_110124_au(), cmds);
        }
        new CommandCooldown(player, seconds, name);
    }

    @Override
    public void run() {
        if(seconds <= 1){
            Logger.debug("Removing command delay");
            task.cancel(true);
            scheduler.shutdown();
            List<CommandCooldown> cmds = Main.commandCooldowns.get(player.func_110124_au());
            for(int i=0; i<cmds.size(); i++){
                // Matching is by command name ignoring case, so entries for the same command from
                // other instances in this player's list are removed too.
                if(cmds.get(i).cmd.equalsIgnoreCase(cmd)) {
                    cmds.remove(i);
                }
            }
        } else {
            seconds--;
        }
    }
}
