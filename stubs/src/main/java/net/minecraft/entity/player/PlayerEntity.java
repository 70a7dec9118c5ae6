// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EnderChestInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    protected final Container ownContainer = new PlayerContainer(field_71071_by);
    public Container field_71070_bA = ownContainer;
    private final EnderChestInventory enderChest = new EnderChestInventory();
    private final String name;

    public PlayerEntity(World world, String name, UUID uuid) {
        super(EntityType.PLAYER, world, uuid);
        this.name = name;
    }

    @Override public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }

    // Stand-in players are always in survival mode.
    public boolean func_184812_l_() { return false; }

    public EnderChestInventory func_71005_bN() { return enderChest; }
}
