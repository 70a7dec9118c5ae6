// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.player;

import java.util.OptionalInt;
import java.util.UUID;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    private int lastWindowId;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name, UUID uuid) {
        super(world, name, uuid);
        field_71133_b = server;
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }

    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        field_70170_p = world;
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    // Opens the provider's container (closing any open one first).
    public OptionalInt func_213829_a(INamedContainerProvider provider) {
        if (provider == null) return OptionalInt.empty();
        func_71053_j();
        lastWindowId = lastWindowId % 100 + 1;
        Container container = provider.createMenu(lastWindowId, field_71071_by, this);
        if (container == null) return OptionalInt.empty();
        field_71070_bA = container;
        return OptionalInt.of(lastWindowId);
    }

    /**
     * This only swaps back to the player's own container. Minecraft also runs the old container's
     * close handler, which calls the inventory's close hook, and tells the client.
     */
    public void func_71053_j() { field_71070_bA = ownContainer; }

    @Override public void func_145747_a(ITextComponent text) {
        field_71133_b.print("[" + func_200200_C_().getString() + "] " + text.func_150254_d());
    }
}
