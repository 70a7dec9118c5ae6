// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.minecart.MinecartEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EnderChestInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.EnderChestTileEntity;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.SimpleEventBus;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;

// The stand-in server's console: one action per line (see README), each run on the server thread.
public class ServerConsole {
    private static final BlockPos SPAWN = new BlockPos(0, 64, 0);

    private final MinecraftServer server;
    private final Map<String, Entity> ids = new LinkedHashMap<>(); // console ids of entities (server thread only)
    private int madeUp;
    private volatile boolean stopped;

    // A line the console cannot run; its message says why.
    private static class BadLine extends RuntimeException {
        BadLine(String why) { super(why); }
    }

    public ServerConsole(String modClass, Consumer<String> out) {
        ((SimpleEventBus) MinecraftForge.EVENT_BUS).clear();
        server = new MinecraftServer(out);
        onServer(() -> {
            try {
                Class<?> mod = Class.forName(modClass);
                TranslationTextComponent.loadLanguage(mod.getAnnotation(Mod.class).value());
                mod.getDeclaredConstructor().newInstance();
            } catch (InvocationTargetException e) {
                throw new RuntimeException("the mod failed to load", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot load mod class " + modClass, e);
            }
            MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
        });
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ServerConsole MOD_CLASS < actions");
            System.exit(2);
        }
        ServerConsole console = new ServerConsole(args[0], line -> {
            System.out.println(line);
            System.out.flush();
        });
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !console.stopped && (line = in.readLine()) != null; ) console.run(line);
        if (!console.stopped) console.run("stop");
        System.exit(0);
    }

    // Runs one action and returns when it is done; "wait" sleeps here, off the server thread.
    public void run(String line) {
        String text = line.trim();
        if (text.isEmpty() || text.startsWith("#")) return;
        String[] w = text.split("\\s+");
        if (stopped) {
            say("the server is stopped");
            return;
        }
        try {
            if (w[0].equals("wait")) {
                Thread.sleep((long) (dbl(arg(w, 1)) * 1000));
                return;
            }
            try {
                onServer(() -> act(text, w));
            } finally {
                if (w[0].equals("stop")) {
                    stopped = true;
                    server.shutdown();
                }
            }
        } catch (BadLine e) {
            say("bad line '" + text + "': " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            e.printStackTrace();
            say("error in '" + text + "': " + e);
        }
    }

    private void onServer(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        server.execute(() -> {
            try {
                task.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        try {
            done.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        }
    }

    private void act(String text, String[] w) {
        switch (w[0]) {
            case "stop": MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent(server)); return;
            case "join": join(arg(w, 1)); return;
            case "console": command(server.getCommandSource(), rest(text, 1)); return;
            case "spawn": spawn(w); return;
            case "entities": listEntities(); return;
            case "place": place(text, w); return;
            default:
        }
        ServerPlayerEntity p = server.func_184103_al().func_152612_a(w[0]);
        if (p == null) throw new BadLine("no action or joined player named " + w[0]);
        String action = arg(w, 1);
        if (action.startsWith("/")) {
            command(p.func_195051_bN(), rest(text, 1));
            return;
        }
        switch (action) {
            case "chat": chat(p, rest(text, 2)); return;
            case "die": die(p); return;
            case "kill": kill(p, w); return;
            case "interact": post(new PlayerInteractEvent.EntityInteract(p, Hand.MAIN_HAND, entity(arg(w, 2)))); return;
            case "click": click(p, pos(w, 2)); return;
            case "break": breakBlock(p, pos(w, 2)); return;
            case "view": view(p); return;
            case "take": take(p, num(arg(w, 2))); return;
            case "inv": showInventory(p); return;
            case "hold": hold(p, text, w); return;
            case "give": give(p, w); return;
            case "pos": p.func_200619_a(w.length > 5 ? world(w[5]) : p.func_71121_q(), dbl(arg(w, 2)), dbl(arg(w, 3)), dbl(arg(w, 4)), p.field_70177_z, p.field_70125_A); return;
            case "where": tell(p, "at " + fmt(p.func_226277_ct_()) + " " + fmt(p.func_226278_cu_()) + " " + fmt(p.func_226281_cx_()) + " in " + p.field_70170_p.func_234923_W_()); return;
            default: throw new BadLine("unknown action " + action);
        }
    }

    /**
     * As in the game's offline mode, the id comes from the name, so a player who joins again gets
     * the same UUID. Unlike the game, every join starts at the fixed SPAWN in the overworld rather
     * than at a saved position.
     */
    private void join(String name) {
        if (server.func_184103_al().func_152612_a(name) != null) throw new BadLine(name + " is already online");
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayerEntity p = new ServerPlayerEntity(server, server.func_241755_D_(), name, id);
        p.func_70107_b(SPAWN.func_177958_n(), SPAWN.func_177956_o(), SPAWN.func_177952_p());
        server.func_184103_al().func_181057_v().add(p);
        post(new PlayerEvent.PlayerLoggedInEvent(p));
    }

    private void command(CommandSource source, String command) {
        if (!command.startsWith("/")) throw new BadLine("a command starts with /");
        server.func_195571_aL().func_197059_a(source, command.substring(1));
    }

    private void chat(ServerPlayerEntity p, String message) {
        String name = p.func_200200_C_().getString();
        TranslationTextComponent original = new TranslationTextComponent("chat.type.text", name, message);
        ServerChatEvent event = new ServerChatEvent(p, message, original);
        if (post(event)) return;
        ITextComponent line = event.getComponent();
        if (line == original && line.getString().equals(original.getKey())) line = new StringTextComponent("<" + name + "> " + message);
        server.func_184103_al().func_177452_b(p, line);
    }

    /**
     * Unlike a death in the game, nothing drops and the inventory stays. This posts only the death
     * event and, unless a handler cancels it, moves the player to SPAWN in the overworld with the
     * same rotation.
     */
    private void die(ServerPlayerEntity p) {
        if (post(new LivingDeathEvent(p, DamageSource.field_76377_j))) return;
        p.func_200619_a(server.func_241755_D_(), SPAWN.func_177958_n(), SPAWN.func_177956_o(), SPAWN.func_177952_p(), p.field_70177_z, p.field_70125_A);
    }

    /**
     * The game builds a mob's drops from its loot table. Here the list holds just the one stack
     * named on the line, made at the player's position, and the hit always counts as recent.
     * Handlers may change or empty the list before it is printed.
     */
    private void kill(ServerPlayerEntity p, String[] w) {
        LivingEntity mob = new LivingEntity(EntityType.byId(arg(w, 2)), p.field_70170_p);
        mob.func_70107_b(p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_());
        int looting = num(arg(w, 3));
        List<ItemEntity> drops = new ArrayList<>();
        drops.add(new ItemEntity(p.field_70170_p, p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_(), stack(arg(w, 4), num(arg(w, 5)), 0)));
        LivingDropsEvent event = new LivingDropsEvent(mob, DamageSource.func_76365_a(p), drops, looting, true);
        if (post(event)) {
            say("drops: none (cancelled)");
            return;
        }
        List<String> shown = new ArrayList<>();
        for (ItemEntity item : event.getDrops()) shown.add(describe(item.func_92059_d()));
        say("drops: " + (shown.isEmpty() ? "none" : String.join(", ", shown)));
    }

    /**
     * The game lets the block itself react to a right click. Here only chests, ender chests and
     * signs do anything, and a cancelled event stops all of them.
     */
    private void click(ServerPlayerEntity p, BlockPos pos) {
        if (post(new PlayerInteractEvent.RightClickBlock(p, Hand.MAIN_HAND, pos))) return;
        TileEntity tile = p.func_71121_q().func_175625_s(pos);
        if (tile instanceof ChestTileEntity) {
            openChestView(p, (ChestTileEntity) tile, "Chest");
        } else if (tile instanceof EnderChestTileEntity) {
            EnderChestInventory chest = p.func_71005_bN();
            chest.func_146031_a((EnderChestTileEntity) tile);
            openChestView(p, chest, "Ender Chest");
        } else if (tile instanceof SignTileEntity) {
            // A player reads the sign they look at.
            StringBuilder lines = new StringBuilder("sign:");
            for (int i = 0; i < 4; i++) lines.append(i == 0 ? " " : " | ").append(((SignTileEntity) tile).func_212366_a(i).func_150254_d());
            tell(p, lines.toString());
        }
    }

    /**
     * The game titles these menus with translated names, or with a chest's custom name. Here the
     * title is always the fixed plain text passed in.
     */
    private void openChestView(ServerPlayerEntity p, IInventory inventory, String title) {
        p.func_213829_a(new SimpleNamedContainerProvider((id, inv, player) -> ChestContainer.func_216992_a(id, inv, inventory), new StringTextComponent(title)));
    }

    /**
     * Unlike the game, breaking drops no items, gives no experience and wears no tool. An
     * uncancelled break event just sets air and removes the block entity.
     */
    private void breakBlock(ServerPlayerEntity p, BlockPos pos) {
        ServerWorld world = p.func_71121_q();
        BlockState state = world.func_180495_p(pos);
        if (post(new BlockEvent.BreakEvent(world, pos, state, p))) return;
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        world.func_175713_t(pos);
    }

    private IInventory openInventory(ServerPlayerEntity p) {
        return p.field_71070_bA instanceof ChestContainer ? ((ChestContainer) p.field_71070_bA).func_85151_d() : null;
    }

    private void view(ServerPlayerEntity p) {
        IInventory inv = openInventory(p);
        if (inv == null) tell(p, "no container open");
        else showSlots(p, "view", inv);
    }

    /**
     * The game moves items through the menu's click handling. Here the stack is pulled straight
     * out of the slot into the player's inventory.
     */
    private void take(ServerPlayerEntity p, int slot) {
        IInventory inv = openInventory(p);
        if (inv == null) {
            tell(p, "no container open");
            return;
        }
        ItemStack taken = inv.func_70304_b(slot);
        if (taken.func_190926_b()) throw new BadLine("slot " + slot + " of the open container is empty");
        p.field_71071_by.func_70441_c(taken);
        if (!taken.func_190926_b()) inv.func_70299_a(slot, taken); // what did not fit stays
        inv.func_70296_d();
    }

    private void showInventory(ServerPlayerEntity p) { showSlots(p, "inv", p.field_71071_by); }

    private void showSlots(ServerPlayerEntity p, String what, IInventory inv) {
        boolean any = false;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack.func_190926_b()) continue;
            tell(p, what + " slot " + i + ": " + describe(stack));
            any = true;
        }
        if (!any) tell(p, what + " is empty");
    }

    private void hold(ServerPlayerEntity p, String text, String[] w) {
        ItemStack stack = stack(arg(w, 2), w.length > 3 ? num(w[3]) : 1, w.length > 4 ? num(w[4]) : 0);
        if (w.length > 5) stack.func_200302_a(new StringTextComponent(rest(text, 5)));
        p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, stack);
    }

    private void give(ServerPlayerEntity p, String[] w) {
        int slot = num(arg(w, 2));
        if (slot < 0 || slot >= p.field_71071_by.func_70302_i_()) throw new BadLine("slot must be 0-40");
        p.field_71071_by.func_70299_a(slot, stack(arg(w, 3), w.length > 4 ? num(w[4]) : 1, w.length > 5 ? num(w[5]) : 0));
    }

    private void spawn(String[] w) {
        String type = arg(w, 1), id = arg(w, 2);
        refreshIds();
        if (ids.containsKey(id)) throw new BadLine("entity id " + id + " is taken");
        ServerWorld world = w.length > 6 ? world(w[6]) : server.func_241755_D_();
        double x = dbl(arg(w, 3)), y = dbl(arg(w, 4)), z = dbl(arg(w, 5));
        Entity entity = EntityType.byId(type) == EntityType.MINECART ? new MinecartEntity(world, x, y, z) : new LivingEntity(EntityType.byId(type), world);
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
        ids.put(id, entity);
    }

    private void listEntities() {
        refreshIds();
        if (ids.isEmpty()) say("no entities");
        ids.forEach((id, e) -> say("entity " + id + " " + e.func_200600_R() + " at " + fmt(e.func_226277_ct_()) + " " + fmt(e.func_226278_cu_())
            + " " + fmt(e.func_226281_cx_()) + (e.func_145818_k_() ? " named " + e.func_200201_e().func_150254_d() : "")));
    }

    // Gives every entity in the worlds an id (made up for those the console did not spawn).
    private void refreshIds() {
        for (RegistryKey<World> key : server.func_240770_D_()) {
            for (Entity e : server.func_71218_a(key).getEntities()) {
                if (ids.containsValue(e)) continue;
                String id;
                do id = e.func_200600_R().getRegistryName().func_110623_a() + "-" + (++madeUp); while (ids.containsKey(id));
                ids.put(id, e);
            }
        }
    }

    private Entity entity(String id) {
        refreshIds();
        Entity e = ids.get(id);
        if (e == null) throw new BadLine("no entity " + id);
        return e;
    }

    private void place(String text, String[] w) {
        ServerWorld world = server.func_241755_D_();
        BlockPos pos = pos(w, 2);
        switch (arg(w, 1)) {
            case "chest":
                ChestTileEntity chest = new ChestTileEntity();
                if (w.length > 5) chest.func_70299_a(0, stack(w[5], w.length > 6 ? num(w[6]) : 1, 0));
                set(world, pos, Blocks.field_150486_ae.func_176223_P(), chest);
                return;
            case "sign":
                SignTileEntity sign = new SignTileEntity();
                String[] lines = rest(text, 5).split("\\|", -1);
                for (int i = 0; i < Math.min(4, lines.length); i++) sign.func_212365_a(i, new StringTextComponent(lines[i]));
                set(world, pos, Blocks.field_150472_an.func_176223_P(), sign);
                return;
            case "ender_chest":
                set(world, pos, Blocks.field_150477_bB.func_176223_P(), new EnderChestTileEntity());
                return;
            default: throw new BadLine("place chest, sign or ender_chest");
        }
    }

    private void set(ServerWorld world, BlockPos pos, BlockState state, TileEntity tile) {
        world.func_175656_a(pos, state);
        world.func_175690_a(pos, tile);
    }

    private boolean post(net.minecraftforge.eventbus.api.Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    private void say(String text) { server.print("[console] " + text); }

    private void tell(ServerPlayerEntity p, String text) { server.print("[" + p.func_200200_C_().getString() + "] " + text); }

    private static String describe(ItemStack stack) {
        String s = stack.func_77973_b().getRegistryName() + " x" + stack.func_190916_E();
        if (stack.func_77952_i() > 0) s += " damage " + stack.func_77952_i();
        if (stack.func_82837_s()) s += " named " + stack.func_200301_q().func_150254_d();
        if (stack.func_77978_p() != null) s += " tag " + stack.func_77978_p();
        return s;
    }

    private static ItemStack stack(String item, int count, int damage) {
        ItemStack stack = new ItemStack(Items.byId(item), count);
        stack.func_196085_b(damage);
        return stack;
    }

    private ServerWorld world(String name) {
        ResourceLocation wanted = new ResourceLocation(name);
        for (RegistryKey<World> key : server.func_240770_D_()) if (key.func_240901_a_().equals(wanted)) return server.func_71218_a(key);
        throw new BadLine("unknown dimension " + name);
    }

    private static String fmt(double d) { return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d); }

    private static String arg(String[] w, int i) {
        if (i >= w.length) throw new BadLine("missing argument " + i);
        return w[i];
    }

    // The text after the first n words.
    private static String rest(String text, int n) {
        String[] parts = text.split("\\s+", n + 1);
        return parts.length > n ? parts[n] : "";
    }

    private static BlockPos pos(String[] w, int i) { return new BlockPos(num(arg(w, i)), num(arg(w, i + 1)), num(arg(w, i + 2))); }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new BadLine("not a whole number: " + s);
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new BadLine("not a number: " + s);
        }
    }
}
