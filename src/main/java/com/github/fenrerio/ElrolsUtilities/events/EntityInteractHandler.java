/*
 * Handles a player's interaction with a minecart by checking the stack in the main hand, then the
 * off hand, and cancels the event when one of them was used on the cart. A stack of
 * Items.field_151057_cb that passes func_82837_s names the cart through
 * EntityInteractActions.nameMinecart. A stack of Items.field_151058_ca records the cart's UUID in
 * its own tag under "cart", and the player gets a message when that same cart is clicked again.
 */
package com.github.fenrerio.ElrolsUtilities.events;

import com.github.fenrerio.ElrolsUtilities.events.actions.EntityInteractActions;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EntityInteractHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        boolean cancel = false;
        // Nothing below runs when the world's field_72995_K flag is set.
        if (event.getWorld().field_72995_K) return;
        Entity entity = event.getTarget();
        if (entity instanceof AbstractMinecartEntity) {
            AbstractMinecartEntity cart = (AbstractMinecartEntity) entity;
            cancel = inspectHeldItem(event.getPlayer(), cart, Hand.MAIN_HAND);
            if(!cancel) {
                // The off hand is checked only when the main hand did not cancel, so one click
                // uses at most one hand's stack.
                cancel = inspectHeldItem(event.getPlayer(), cart, Hand.OFF_HAND);
            }
        }
        if(cancel) {
            event.setCanceled(true);
        }
    }

    // Returns true when the held item was used on the cart and the interaction should be cancelled
    private static boolean inspectHeldItem(PlayerEntity player, AbstractMinecartEntity cart, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if(stack.func_77973_b().equals(Items.field_151057_cb)) {
            if (!stack.func_82837_s()) return false;
            if(EntityInteractActions.nameMinecart(cart, stack.func_200301_q())) {
                // The stack shrinks by one unless func_184812_l_ returns true for the player.
                if (!player.func_184812_l_()) player.func_184586_b(hand).func_190918_g(1);
                return true;
            }
        } else if(stack.func_77973_b().equals(Items.field_151058_ca)) {
            CompoundNBT tag = stack.func_77978_p();
            if(tag == null) tag = new CompoundNBT();
            // The first cart clicked is remembered on the held stack; a stack without one has none
            UUID cartUUID = tag.func_186855_b("cart") ? tag.func_186857_a("cart") : null;
            if(cartUUID == null) {
                // Only the first cart is stored; clicking a different cart later leaves the stored
                // UUID unchanged.
                tag.func_186854_a("cart", cart.func_110124_au());
                stack.func_77982_d(tag);
            } else if(cartUUID.equals(cart.func_110124_au())){
                player.func_145747_a(new StringTextComponent("You cant attach a cart to itself"));
                return false;
            }
        }
        return false;
    }
}
