// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.block.state.*;

public class Level {
    public boolean f_46443_;
    public MinecraftServer server;
    protected ResourceKey<Level> dimension;
    Map<BlockPos, BlockState> blocks = new HashMap<>();

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    /**
     * Unset positions give null here; Minecraft returns an air state.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }
    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }
}
