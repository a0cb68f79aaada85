// Stand-in for Forge.
package net.minecraftforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

/**
 * Cannot be canceled here, unlike Forge.
 */
public class BlockEvent {
    public record EntityPlaceEvent(Level getLevel, BlockPos getPos, BlockState getPlacedBlock, Entity getEntity) { }
    public record BreakEvent(Level getLevel, BlockPos getPos, BlockState getState) { }
}
