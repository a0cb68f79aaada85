// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    BlockState defaultState = new BlockState(this);

    /**
     * Properties ignored in this stub.
     */
    public Block(Properties properties) { }
    public BlockState m_49966_() { return defaultState; }
}
