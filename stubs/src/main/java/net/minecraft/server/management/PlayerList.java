// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.server.management;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    // The online players (the console adds to this list on join).
    public List<ServerPlayerEntity> func_181057_v() { return players; }

    public ServerPlayerEntity func_177451_a(UUID id) {
        for (ServerPlayerEntity p : players) if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    public ServerPlayerEntity func_152612_a(String name) {
        for (ServerPlayerEntity p : players) if (p.func_200200_C_().getString().equalsIgnoreCase(name)) return p;
        return null;
    }

    // A chat line seen by everyone, printed once.
    public void func_177452_b(PlayerEntity sender, ITextComponent text) { server.print("[chat] " + text.func_150254_d()); }
}
