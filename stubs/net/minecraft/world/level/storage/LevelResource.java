// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static LevelResource f_78182_ = new LevelResource(".");
}
