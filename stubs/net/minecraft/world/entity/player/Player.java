// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends Entity {
    public static String PERSISTED_NBT_TAG = "PlayerPersisted";
    GameProfile profile;
    Inventory inventory = new Inventory();

    public Player(Level level, GameProfile profile) { super(level, profile.getId()); this.profile = profile; }
    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    /**
     * Ignores the hand and returns slot 0, not the selected slot.
     */
    public ItemStack m_21120_(InteractionHand hand) { return inventory.f_35974_.get(0); }
    public String m_6302_() { return profile.getName(); }
}
