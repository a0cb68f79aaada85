// Stand-in for Minecraft: a map of placed block states.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public boolean f_46443_;
    public MinecraftServer server;
    protected ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public boolean m_5776_() { return f_46443_; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }
    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); }
}
