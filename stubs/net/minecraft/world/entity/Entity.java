// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class Entity {
    UUID uuid;
    Level level;
    CompoundTag persistentData = new CompoundTag();
    float health = 20;
    public boolean crouching;

    public Entity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.server; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_6047_() { return crouching; }
    public String m_6302_() { return uuid.toString(); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = health; }
    public float m_21233_() { return 20; }

    public void m_6074_() {
        // Only LivingDamageEvent is posted, with current health; Minecraft's kill deals
        // Float.MAX_VALUE through the whole hurt chain.
        if (!MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, new DamageSource("genericKill", List.of(DamageTypeTags.f_268738_)), health))) {
            MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
            health = 0;
        }
    }
}
