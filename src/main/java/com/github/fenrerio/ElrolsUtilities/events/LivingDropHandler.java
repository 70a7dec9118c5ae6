/*
 * When an entity of type EntityType.field_200757_aw dies, each of its dropped stacks grows by the
 * looting level, so a stack of 3 with looting 2 becomes 5.
 */
package com.github.fenrerio.ElrolsUtilities.events;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LivingDropHandler {

    @SubscribeEvent
    public static void onLivingDrop(LivingDropsEvent event) {
        if (event.getEntityLiving().func_200600_R().equals(EntityType.field_200757_aw)) {
            // Each dropped stack grows by the looting level
            int level = event.getLootingLevel();
            for(ItemEntity item : event.getDrops()) {
                // The stack is copied, resized and set back on the item entity rather than changed
                // in place.
                ItemStack stack = item.func_92059_d().func_77946_l();
                stack.func_190920_e(stack.func_190916_E() + level);
                item.func_92058_a(stack);
            }
        }
    }

}
