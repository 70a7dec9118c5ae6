package com.github.fenrerio.ElrolsUtilities.libs;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.Config;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.Location;
import com.github.fenrerio.ElrolsUtilities.data.Permission;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.ServerData;
import com.github.fenrerio.ElrolsUtilities.init.Ranks;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

public class Methods {

    private static final Random random = new Random();

    /**
     * The console and other non-player sources hold every permission.
     */
    public static boolean hasPermission(CommandSource source, Permission perm) {
        try {
            ServerPlayerEntity player = source.func_197035_h();
            return Main.serverData.getPlayerData(player.func_110124_au()).hasPerm(perm.get());
        } catch (CommandSyntaxException e) {
            return true;
        }
    }

    /**
     * Tells the player the seconds left when the command is still cooling down.
     */
    public static boolean hasCooldown(ServerPlayerEntity player, String cmd) {
        List<CommandCooldown> cooldowns = Main.commandCooldowns.get(player.func_110124_au());
        if (cooldowns == null) {
            return false;
        }
        for (CommandCooldown cooldown : cooldowns.toArray(new CommandCooldown[0])) {
            if (cooldown.cmd.equalsIgnoreCase(cmd)) {
                TextUtils.err(player, TextValues.err.cooldown(cooldown.seconds));
                return true;
            }
        }
        return false;
    }

    public static Location getPlayerLocation(PlayerEntity player) {
        return new Location(player.field_70170_p.func_234923_W_(), player.func_180425_c(), player.field_70177_z, player.field_70125_A);
    }

    /**
     * The spot the player leaves becomes the place /back returns to.
     */
    public static void teleport(ServerPlayerEntity player, Location loc) {
        ServerWorld world = loc.getWorldInstance();
        Main.serverData.getPlayerData(player.func_110124_au()).prevLoc = getPlayerLocation(player);
        player.func_200619_a(world, loc.x, loc.y, loc.z, loc.yaw, loc.pitch);
    }

    /**
     * A spot between min and max blocks from the configured origin, on the surface. A column with
     * no ground is tried again, up to RTP_Max_Attempts times.
     */
    public static void randomTeleport(ServerPlayerEntity player, int min, int max) {
        ServerWorld world = player.func_71121_q();
        BlockPos origin = ConfigValues.spawn_origin;
        for (int i = 0; i < ModInfo.Constants.RTP_Max_Attempts; i++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            double distance = min + random.nextDouble() * (max - min);
            int x = origin.func_177958_n() + (int) (Math.cos(angle) * distance);
            int z = origin.func_177952_p() + (int) (Math.sin(angle) * distance);
            int y = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, x, z);
            if (y > 0) {
                teleport(player, new Location(world.func_234923_W_(), new BlockPos(x, y, z), player.field_70177_z, player.field_70125_A));
                return;
            }
        }
        Logger.err("No place found to teleport " + getDisplayName(player) + " to");
    }

    public static ServerPlayerEntity getPlayerFromUUID(UUID uuid) {
        return Main.mcServer.func_184103_al().func_177451_a(uuid);
    }

    public static String getDisplayName(ServerPlayerEntity player) {
        return player.func_200200_C_().getString();
    }

    /**
     * Online players first, then the names kept for players seen before. Null when none matches.
     */
    public static UUID getUUIDFromName(String name) {
        ServerPlayerEntity player = Main.mcServer.func_184103_al().func_152612_a(name);
        if (player != null) {
            return player.func_110124_au();
        }
        for (Map.Entry<UUID, PlayerData> entry : Main.serverData.players.entrySet()) {
            if (name.equalsIgnoreCase(entry.getValue().getDisplayName())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Reads the config file, the ranks from it and the repair blacklist again. The data in memory
     * is kept, and the commands are registered again so they take the new values.
     */
    public static void reload() {
        Config.loadConfig(Config.server_config, Main.CONFIG_FILE);
        ConfigValues.init();
        Ranks.init();
        ServerData data = Main.serverData;
        JsonMethods.load(Main.dir);
        Main.serverData = data;
        data.rankMap.put(Ranks.default_rank.name, Ranks.default_rank);
        Main.registerCommands(Main.mcServer.func_195571_aL().func_197054_a());
    }
}
