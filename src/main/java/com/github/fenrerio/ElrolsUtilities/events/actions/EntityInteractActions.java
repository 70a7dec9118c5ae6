/*
 * Names a minecart: a null name leaves the cart unchanged and returns false; otherwise the name is
 * set, func_174805_g gets true, and true is returned.
 */
package com.github.fenrerio.ElrolsUtilities.events.actions;

import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.util.text.ITextComponent;

public class EntityInteractActions {

    public static boolean nameMinecart(AbstractMinecartEntity cart, ITextComponent name) {
        if(name != null) {
            cart.func_200203_b(name);
            cart.func_174805_g(true);
            return true;
        }
        return false;
    }

}
