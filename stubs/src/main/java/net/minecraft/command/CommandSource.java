// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.command;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

// Who runs a command: the console (no entity) or an entity; output goes to "[NAME] text" / "[console] text".
public class CommandSource {
    private static final SimpleCommandExceptionType NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));

    private final MinecraftServer server;
    private final ServerWorld world;
    private final String name;
    private final Entity entity;

    public CommandSource(MinecraftServer server, ServerWorld world, String name, Entity entity) {
        this.server = server;
        this.world = world;
        this.name = name;
        this.entity = entity;
    }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        throw NOT_PLAYER.create();
    }

    /**
     * The allowLogging flag is ignored here; in Minecraft a true value also relays the message to
     * other operators and the server log.
     */
    public void func_197030_a(ITextComponent text, boolean allowLogging) { send(text); }
    /**
     * Errors go out as plain text here, whereas Minecraft colours them red.
     */
    public void func_197021_a(ITextComponent text) { send(text); }

    private void send(ITextComponent text) {
        if (entity != null) entity.func_145747_a(text);
        else server.print("[console] " + text.func_150254_d());
    }

    public String func_197037_c() { return name; }
    public Entity func_197022_f() { return entity; }
    public MinecraftServer func_197028_i() { return server; }
    public ServerWorld func_197023_e() { return world; }
}
