package com.github.fenrerio.ElrolsUtilities.init;

import com.github.fenrerio.ElrolsUtilities.data.Permission;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.Permissions;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.context.ParsedCommandNode;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The permission node of each command path, keyed by the path's node names joined with "_", as in
 * "rank_add_player_rank". The CommandEvent check guards the commands registered per alias.
 */
public class PermInit {

    public static Map<String, String> perms = new HashMap<>();

    public static void add(String key, String perm) {
        perms.put(key, perm);
        if (!Permissions.permList.contains(perm)) {
            Permissions.permList.add(perm);
        }
    }

    /**
     * Refuses the command when any step of its parsed path names a node the source lacks.
     */
    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        CommandContextBuilder<CommandSource> context = event.getParseResults().getContext();
        String key = null;
        for (ParsedCommandNode<CommandSource> node : context.getNodes()) {
            key = key == null ? node.getNode().getName() : key + "_" + node.getNode().getName();
            String perm = perms.get(key);
            if (perm != null && !Methods.hasPermission(context.getSource(), new Permission(perm))) {
                TextUtils.err(context.getSource(), TextValues.err.no_permission(perm));
                event.setCanceled(true);
                return;
            }
        }
    }
}
