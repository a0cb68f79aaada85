// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;

public record DamageSource(String msgId, List<String> tags) {
    public boolean m_269533_(String tag) { return tags.contains(tag); }
    /**
     * Ignores any attacker, unlike Minecraft's killer-specific death messages.
     */
    public Component m_6157_(Entity entity) { return Component.m_237110_("death.attack." + msgId, entity.m_6302_()); }
}
