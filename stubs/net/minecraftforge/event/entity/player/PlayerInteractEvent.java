// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends Event {
    Player player;
    InteractionHand hand;
    BlockPos pos;

    PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { this.player = player; this.hand = hand; this.pos = pos; }
    public Player getEntity() { return player; }
    public Level getLevel() { return player.m_9236_(); }
    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    /**
     * Ignored here; Forge returns it when the event is canceled.
     */
    public void setCancellationResult(InteractionResult result) { }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        Entity target;

        /**
         * Null position here; Forge uses the target's block position.
         */
        public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand, null); this.target = target; }
        public Entity getTarget() { return target; }
    }
}
