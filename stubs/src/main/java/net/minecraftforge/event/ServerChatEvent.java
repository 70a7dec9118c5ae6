// Stand-in for Forge's ServerChatEvent (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

// A chat line from a player; the component is what gets broadcast unless cancelled.
@Cancelable
public class ServerChatEvent extends Event {
    private final ServerPlayerEntity player;
    private final String username;
    private final String message;
    private ITextComponent component;

    public ServerChatEvent(ServerPlayerEntity player, String message, ITextComponent component) {
        this.player = player;
        this.username = player.func_200200_C_().getString();
        this.message = message;
        this.component = component;
    }

    public ServerPlayerEntity getPlayer() {
        return player;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public ITextComponent getComponent() {
        return component;
    }

    public void setComponent(ITextComponent component) {
        this.component = component;
    }
}
