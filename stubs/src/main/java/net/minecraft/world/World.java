// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.world;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

// Blocks set by hand over flat grass ground (y <= 63), tile entities and entities.
public class World {
    public static final RegistryKey<World> field_234918_g_ = new RegistryKey<>(new ResourceLocation("minecraft:overworld"));
    public static final RegistryKey<World> field_234919_h_ = new RegistryKey<>(new ResourceLocation("minecraft:the_nether"));
    public static final RegistryKey<World> field_234920_i_ = new RegistryKey<>(new ResourceLocation("minecraft:the_end"));

    public boolean field_72995_K = false;
    private final RegistryKey<World> key;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new ConcurrentHashMap<>();
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    protected World(RegistryKey<World> key) { this.key = key; }

    public RegistryKey<World> func_234923_W_() { return key; }
    public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }

    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tiles.put(pos, tile);
    }

    public void func_175713_t(BlockPos pos) { tiles.remove(pos); }

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.func_177956_o() <= 63 ? Blocks.field_196658_i : Blocks.field_150350_a).func_176223_P();
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        // Always true in this stub; Minecraft returns false when the position is outside build
        // height or the state is unchanged.
        return true;
    }

    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    // The y just above the highest non-air block of the column.
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        // The heightmap type is ignored in this stub; Minecraft counts different blocks for
        // WORLD_SURFACE and MOTION_BLOCKING.
        int top = 63;
        while (top > -64 && func_175623_d(new BlockPos(x, top, z))) top--;
        for (BlockPos pos : blocks.keySet()) {
            if (pos.func_177958_n() == x && pos.func_177952_p() == z && pos.func_177956_o() > top && !func_175623_d(pos)) top = pos.func_177956_o();
        }
        return top + 1;
    }

    public boolean func_217376_c(Entity entity) {
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    // Stand-in extra: the entities added to this world (players are kept by the PlayerList).
    public List<Entity> getEntities() { return entities; }
}
