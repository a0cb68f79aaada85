// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

/**
 * Plain records here, not Forge Event subclasses.
 */
public class PlayerEvent {
    public record PlayerLoggedInEvent(Player getEntity) { }
    public record PlayerRespawnEvent(Player getEntity) { }
    public record Clone(Player getEntity, Player getOriginal, boolean isWasDeath) { }
    public record ItemCraftedEvent(Player getEntity, ItemStack getCrafting) { }
}
