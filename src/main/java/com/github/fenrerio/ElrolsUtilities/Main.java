/*
 * Starts the mod and holds the state that the rest of it shares. The constructor runs once at
 * load: it reads the TOML config, builds config values and ranks, loads the saved JSON data and
 * the shop database from world/serverutils, and registers event handlers on the Forge bus. When
 * the server starts, it keeps the server in mcServer and registers the enabled commands on the
 * server's dispatcher. When the server stops, it writes the JSON data and the shop database back.
 * The public static fields are the shared state other classes read and change: the loaded data,
 * the server, and per-player maps of pending delays, cooldowns and requests keyed by UUID.
 */
package com.github.fenrerio.ElrolsUtilities;

import com.github.fenrerio.ElrolsUtilities.commands.BackCmd;
import com.github.fenrerio.ElrolsUtilities.commands.BombCmd;
import com.github.fenrerio.ElrolsUtilities.commands.DelHomeCmd;
import com.github.fenrerio.ElrolsUtilities.commands.DelWarpCmd;
import com.github.fenrerio.ElrolsUtilities.commands.EndChestCmd;
import com.github.fenrerio.ElrolsUtilities.commands.HomeCmd;
import com.github.fenrerio.ElrolsUtilities.commands.HomesCmd;
import com.github.fenrerio.ElrolsUtilities.commands.InvseeCmd;
import com.github.fenrerio.ElrolsUtilities.commands.PermissionCmd;
import com.github.fenrerio.ElrolsUtilities.commands.RankCmd;
import com.github.fenrerio.ElrolsUtilities.commands.ReloadCmd;
import com.github.fenrerio.ElrolsUtilities.commands.RepairCmd;
import com.github.fenrerio.ElrolsUtilities.commands.RtpCmd;
import com.github.fenrerio.ElrolsUtilities.commands.RtpFarCmd;
import com.github.fenrerio.ElrolsUtilities.commands.RtpNearCmd;
import com.github.fenrerio.ElrolsUtilities.commands.SetHomeCmd;
import com.github.fenrerio.ElrolsUtilities.commands.SetSpawnCmd;
import com.github.fenrerio.ElrolsUtilities.commands.SetWarpCmd;
import com.github.fenrerio.ElrolsUtilities.commands.SmiteCmd;
import com.github.fenrerio.ElrolsUtilities.commands.SudoCmd;
import com.github.fenrerio.ElrolsUtilities.commands.TpAcceptCmd;
import com.github.fenrerio.ElrolsUtilities.commands.TpDenyCmd;
import com.github.fenrerio.ElrolsUtilities.commands.TpaCmd;
import com.github.fenrerio.ElrolsUtilities.commands.TpaHereCmd;
import com.github.fenrerio.ElrolsUtilities.commands.TrustCmd;
import com.github.fenrerio.ElrolsUtilities.config.CommandConfig;
import com.github.fenrerio.ElrolsUtilities.config.Config;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.ServerData;
import com.github.fenrerio.ElrolsUtilities.data.ShopDatabase;
import com.github.fenrerio.ElrolsUtilities.events.ChatEventHandler;
import com.github.fenrerio.ElrolsUtilities.events.ChestShopHandler;
import com.github.fenrerio.ElrolsUtilities.events.EntityInteractHandler;
import com.github.fenrerio.ElrolsUtilities.events.LivingDropHandler;
import com.github.fenrerio.ElrolsUtilities.events.OnPlayerJoinHandler;
import com.github.fenrerio.ElrolsUtilities.events.PlayerDeathHandler;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.init.Ranks;
import com.github.fenrerio.ElrolsUtilities.libs.CommandCooldown;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.JsonMethods;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.ModInfo;
import com.mojang.brigadier.CommandDispatcher;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import org.apache.logging.log4j.LogManager;

/**
 * The mod: loads the config and the saved data, registers the event handlers and, when the server
 * starts, every enabled command.
 */
@Mod(ModInfo.MODID)
public class Main {

    /**
     * Relative to the working directory; the constructor creates its parent folder before
     * loadConfig uses this path.
     */
    public static final String CONFIG_FILE = "config/serverutils-server.toml";
    /**
     * Named after the mod id and kept apart from libs.Logger, which this class uses for its own
     * messages.
     */
    private static final org.apache.logging.log4j.Logger LOGGER = LogManager.getLogger(ModInfo.MODID);

    /**
     * Not assigned in this class; the constructor reads its rankMap right after
     * JsonMethods.load(dir), so that call has to fill it first or the constructor throws a
     * NullPointerException.
     */
    public static ServerData serverData;
    /**
     * Created when the class loads; the constructor calls its load() and server stop calls its
     * save().
     */
    public static ShopDatabase shopDatabase = new ShopDatabase();
    /**
     * A relative path, resolved against the server's working directory; the JSON data is loaded
     * from and saved to this folder.
     */
    public static File dir = new File("world/serverutils");
    /**
     * Null until the server-starting event fires, so code that runs before then cannot use it.
     */
    public static MinecraftServer mcServer;
    /**
     * A map holds at most one CommandDelay per player UUID; ConcurrentHashMap lets entries be
     * added and removed from more than one thread, and it rejects null keys and values.
     */
    public static Map<UUID, CommandDelay> commandDelays = new ConcurrentHashMap<>();
    /**
     * Each player UUID maps to a list, so one player can have several cooldowns at once.
     */
    public static Map<UUID, List<CommandCooldown>> commandCooldowns = new ConcurrentHashMap<>();
    /**
     * Keyed by UUID, so each player has at most one stored request future at a time.
     */
    public static Map<UUID, ScheduledFuture<?>> requests = new ConcurrentHashMap<>();

    /**
     * Ranks.init runs before Ranks.default_rank is read, and the saved data is loaded before its
     * rankMap is touched.
     */
    public Main() {
        // The parent of "config/serverutils-server.toml" is "config"; mkdirs has no effect when
        // that folder already exists.
        new File(CONFIG_FILE).getParentFile().mkdirs();
        Config.loadConfig(Config.server_config, CONFIG_FILE);
        ConfigValues.init();
        Ranks.init();
        dir.mkdirs();
        JsonMethods.load(dir);
        // put replaces any saved rank with the same name, so the map always holds the default rank
        // object built by Ranks.
        serverData.rankMap.put(Ranks.default_rank.name, Ranks.default_rank);
        // The shop data loads after the JSON data, in the same constructor pass.
        shopDatabase.load();

        // Registers this instance so that its two @SubscribeEvent methods below receive the server
        // start and stop events.
        MinecraftForge.EVENT_BUS.register(this);
        // Passed as an instance, so Forge calls its non-static handlers; for the handlers passed
        // as a Class below, only static @SubscribeEvent methods are called.
        MinecraftForge.EVENT_BUS.register(new ChatEventHandler());
        MinecraftForge.EVENT_BUS.register(EntityInteractHandler.class);
        MinecraftForge.EVENT_BUS.register(LivingDropHandler.class);
        MinecraftForge.EVENT_BUS.register(OnPlayerJoinHandler.class);
        MinecraftForge.EVENT_BUS.register(PlayerDeathHandler.class);
        MinecraftForge.EVENT_BUS.register(PermInit.class);
        MinecraftForge.EVENT_BUS.register(ChestShopHandler.class);
    }

    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        // Stored before commands are registered, so code that uses mcServer during registration
        // finds it set.
        mcServer = event.getServer();
        // Hands the dispatcher obtained from the server to registerCommands, which adds every
        // enabled command to it.
        registerCommands(mcServer.func_195571_aL().func_197054_a());
    }

    @SubscribeEvent
    public void onServerStopping(FMLServerStoppingEvent event) {
        // Writes what the constructor loaded back to disk, the JSON data first and then the shop
        // database.
        JsonMethods.save(dir);
        shopDatabase.save();
        Logger.log("Saved the server data");
    }

    /**
     * Registers every command whose enable flag is on; registering again replaces what each
     * command runs.
     */
    public static void registerCommands(CommandDispatcher<CommandSource> dispatcher) {
        // These commands are switched on by flags in ConfigValues, read each time this method
        // runs; every call builds fresh command objects.
        if (ConfigValues.back_enable) new BackCmd().register(dispatcher);
        if (ConfigValues.delhome_enable) new DelHomeCmd().register(dispatcher);
        if (ConfigValues.delwarp_enable) new DelWarpCmd().register(dispatcher);
        if (ConfigValues.endchest_enable) new EndChestCmd().register(dispatcher);
        if (ConfigValues.home_enable) new HomeCmd().register(dispatcher);
        if (ConfigValues.homes_enable) new HomesCmd().register(dispatcher);
        if (ConfigValues.rtp_enable) new RtpCmd().register(dispatcher);
        if (ConfigValues.sethome_enable) new SetHomeCmd().register(dispatcher);
        if (ConfigValues.setspawn_enable) new SetSpawnCmd().register(dispatcher);

        if (ConfigValues.reload_enable) new ReloadCmd().register(dispatcher);
        if (ConfigValues.rtpfar_enable) new RtpFarCmd().register(dispatcher);
        if (ConfigValues.rtpnear_enable) new RtpNearCmd().register(dispatcher);
        if (ConfigValues.setwarp_enable) new SetWarpCmd().register(dispatcher);
        if (ConfigValues.smite_enable) new SmiteCmd().register(dispatcher);
        if (ConfigValues.sudo_enable) new SudoCmd().register(dispatcher);
        if (ConfigValues.tpa_enable) new TpaCmd().register(dispatcher);
        if (ConfigValues.tpa_accept_enable) new TpAcceptCmd().register(dispatcher);
        if (ConfigValues.tpa_deny_enable) new TpDenyCmd().register(dispatcher);
        if (ConfigValues.tpa_here_enable) new TpaHereCmd().register(dispatcher);
        if (ConfigValues.trust_enable) new TrustCmd().register(dispatcher);

        // These take their settings from CommandConfig entries. The _CmdBase constructor calls
        // get() on each entry, so perm, delay, cooldown, aliases and cost are fixed when the
        // object is made. A later config change only takes effect when registerCommands runs
        // again.
        if (CommandConfig.rank.enable.get()) new RankCmd(CommandConfig.rank.perm, CommandConfig.rank.delay, CommandConfig.rank.cooldown, CommandConfig.rank.aliases, CommandConfig.rank.cost).register(dispatcher);
        if (CommandConfig.perms.enable.get()) new PermissionCmd(CommandConfig.perms.perm, CommandConfig.perms.delay, CommandConfig.perms.cooldown, CommandConfig.perms.aliases, CommandConfig.perms.cost).register(dispatcher);
        if (CommandConfig.repair.enable.get()) new RepairCmd(CommandConfig.repair.perm, CommandConfig.repair.delay, CommandConfig.repair.cooldown, CommandConfig.repair.aliases, CommandConfig.repair.cost).register(dispatcher);
        if (CommandConfig.bomb.enable.get()) new BombCmd(CommandConfig.bomb.perm, CommandConfig.bomb.delay, CommandConfig.bomb.cooldown, CommandConfig.bomb.aliases, CommandConfig.bomb.cost).register(dispatcher);
        if (CommandConfig.invsee.enable.get()) new InvseeCmd(CommandConfig.invsee.perm, CommandConfig.invsee.delay, CommandConfig.invsee.cooldown, CommandConfig.invsee.aliases, CommandConfig.invsee.cost).register(dispatcher);
    }

    /**
     * Returns the log4j logger that was created under the mod id.
     */
    public static org.apache.logging.log4j.Logger getLogger() {
        return LOGGER;
    }

    /**
     * Debug logging is on when the JVM is started with -Delrolsutilities.dev=true.
     */
    public static boolean isDev() {
        // Boolean.getBoolean is true only when the property exists and equals "true", ignoring
        // case. If the property is missing or holds any other value, the result is false; for
        // example, -Delrolsutilities.dev=yes leaves debug logging off.
        return Boolean.getBoolean("elrolsutilities.dev");
    }
}
