// Stand-in for Minecraft: the death message is the untranslated key, e.g. death.attack.fall.
package net.minecraft.world.damagesource;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, List<String> tags) {
    public boolean m_269533_(String tag) { return tags.contains(tag); }
    public Component m_6157_(Entity entity) { return Component.m_237110_("death.attack." + msgId, entity.m_6302_()); }
}
