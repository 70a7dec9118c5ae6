// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.command.CommandSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    private final EntityType<?> type;
    private final UUID uuid;
    private double x, y, z;
    private ITextComponent customName;
    private boolean customNameVisible;

    public Entity(EntityType<?> type, World world) { this(type, world, UUID.randomUUID()); }

    protected Entity(EntityType<?> type, World world, UUID uuid) {
        this.type = type;
        this.field_70170_p = world;
        this.uuid = uuid;
    }

    public UUID func_110124_au() { return uuid; }
    public EntityType<?> func_200600_R() { return type; }

    // The type's name, e.g. "minecart" (players override it with their name).
    public ITextComponent func_200200_C_() { return new StringTextComponent(type.getRegistryName().func_110623_a()); }
    /**
     * There is no team formatting or hover text here, which Minecraft adds. Minecraft's plain name
     * getter already returns a custom name when one is set, but func_200200_C_ here never does.
     */
    public ITextComponent func_145748_c_() { return customName != null ? customName : func_200200_C_(); }
    public void func_200203_b(ITextComponent name) { customName = name; }
    public ITextComponent func_200201_e() { return customName; }
    public boolean func_145818_k_() { return customName != null; }
    public void func_174805_g(boolean visible) { customNameVisible = visible; }
    public boolean func_174833_aM() { return customNameVisible; }

    public BlockPos func_180425_c() { return new BlockPos(x, y, z); }
    public Vec3d func_213303_ch() { return new Vec3d(x, y, z); }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public boolean func_70613_aW() { return !field_70170_p.field_72995_K; }

    // Only players print messages.
    public void func_145747_a(ITextComponent text) { }

    public CommandSource func_195051_bN() {
        ServerWorld world = (ServerWorld) field_70170_p;
        return new CommandSource(world.func_73046_m(), world, func_200200_C_().getString(), this);
    }
}
