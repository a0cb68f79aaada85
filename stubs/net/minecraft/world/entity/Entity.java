// Stand-in for Minecraft: every entity has health; kill posts the death event directly.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class Entity {
    private final UUID uuid;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private float health = 20;
    public boolean crouching;

    public Entity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.server; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_6047_() { return crouching; }
    public String m_6302_() { return uuid.toString(); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return 20; }

    public void m_6074_() {
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        health = 0;
    }
}
