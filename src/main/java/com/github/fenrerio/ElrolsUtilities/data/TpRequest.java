/*
 * Tracks a teleport request from one player to another and ends it by accept, deny or a 30-second
 * expiry. The constructor registers the request in two places, both keyed by the target: the
 * scheduled expiry in Main.requests and the request itself in the target's PlayerData. accept,
 * deny and run each message both players by name and then call cancel, which clears both entries.
 * With tpHere set, the target is moved to the requester; otherwise the requester is moved to the
 * target.
 */
package com.github.fenrerio.ElrolsUtilities.data;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;

import java.io.Serializable;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.ServerPlayerEntity;

public class TpRequest implements Runnable, Serializable {

    private static final long serialVersionUID = 4294708795194730636L;

    private UUID requester;
    private UUID target;
    private boolean tpHere;

    /**
     * Only the two players' ids and the direction are stored, not the player objects. Each method
     * looks the players up again when it runs.
     */
    public TpRequest(ServerPlayerEntity requester, ServerPlayerEntity target, boolean tpHere) {
        this.requester = requester.func_110124_au();
        this.target = target.func_110124_au();
        this.tpHere = tpHere;
        // Each request gets its own scheduler thread, so expiry runs off the server thread; the
        // thread ends when the 30 seconds are up, whether the request expired or was answered.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> future = scheduler.schedule(this, 30, TimeUnit.SECONDS);
        scheduler.shutdown();

        // cancel finds the future by target, so calling it here stops the earlier request's expiry
        // before this one's future is stored. It also clears the target's tpRequest, and the
        // earlier request then sends no expiry message.
        if(Main.requests.containsKey(this.target)) {
            this.cancel();
        }
        Main.requests.put(this.target, future);

        PlayerData data = Main.serverData.getPlayerData(target.func_110124_au());
        if(data.tpRequest != null) {
            data.tpRequest.cancel();
        }
        data.tpRequest = this;
    }

    public void accept() {
        ServerPlayerEntity requesterPlayer = Methods.getPlayerFromUUID(this.requester);
        ServerPlayerEntity targetPlayer = Methods.getPlayerFromUUID(this.target);
        TextUtils.msg(targetPlayer, TextValues.msg.accepted_tp(requesterPlayer.func_200200_C_().func_150254_d()));
        TextUtils.msg(requesterPlayer, TextValues.msg.accepted_your_tp(targetPlayer.func_200200_C_().func_150254_d()));
        // The teleport happens after tpa_tp_time through CommandDelay. The destination is read
        // inside run, so it is wherever the other player stands when the wait ends, not where they
        // stood at accept time.
        if(tpHere) {
            CommandDelay.init(targetPlayer, ConfigValues.tpa_tp_time, new Runnable() {
                @Override
                public void run() {
                    Methods.teleport(targetPlayer, Methods.getPlayerLocation(requesterPlayer));
                }
            });
        }else{
            CommandDelay.init(requesterPlayer, ConfigValues.tpa_tp_time, new Runnable() {
                @Override
                public void run() {
                    Methods.teleport(requesterPlayer, Methods.getPlayerLocation(targetPlayer));
                }
            });
        }
        // Stops the 30-second expiry, so run does not also fire and tell both players that the
        // request expired.
        this.cancel();
    }

    public void deny() {
        ServerPlayerEntity requesterPlayer = Methods.getPlayerFromUUID(this.requester);
        ServerPlayerEntity targetPlayer = Methods.getPlayerFromUUID(this.target);
        TextUtils.err(targetPlayer, TextValues.err.denied_tp(requesterPlayer.func_200200_C_().func_150254_d()));
        TextUtils.err(requesterPlayer, TextValues.err.denied_your_tp(targetPlayer.func_200200_C_().func_150254_d()));
        this.cancel();
    }

    /**
     * Called by the scheduler 30 seconds after construction, unless cancel stopped the future
     * before then.
     */
    @Override
    public void run() {
        ServerPlayerEntity requesterPlayer = Methods.getPlayerFromUUID(this.requester);
        ServerPlayerEntity targetPlayer = Methods.getPlayerFromUUID(this.target);
        TextUtils.err(targetPlayer, TextValues.err.tp_expired(requesterPlayer.func_200200_C_().func_150254_d()));
        TextUtils.err(requesterPlayer, TextValues.err.your_tp_expired(targetPlayer.func_200200_C_().func_150254_d()));
        this.cancel();
    }

    /**
     * Works on whichever future is registered under the target, not one held by this object. An
     * entry must be there, or future is null when cancel(true) is called on it.
     */
    public void cancel() {
        ScheduledFuture<?> future = Main.requests.get(this.target);
        future.cancel(true);
        Main.requests.remove(this.target);
        PlayerData data = Main.serverData.getPlayerData(target);
        data.tpRequest = null;
    }
}
