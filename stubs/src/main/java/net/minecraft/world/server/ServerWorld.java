// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final MinecraftServer server;

    public ServerWorld(MinecraftServer server, RegistryKey<World> key) {
        super(key);
        this.server = server;
    }

    public MinecraftServer func_73046_m() { return server; }
}
