// Stand-in for Minecraft.
package net.minecraft.tags;

public class DamageTypeTags {
    public static String f_268738_ = "minecraft:bypasses_invulnerability";
}
