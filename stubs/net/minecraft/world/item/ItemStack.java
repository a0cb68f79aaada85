// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.*;

public class ItemStack {
    static Item AIR = new Item(new Item.Properties());
    public static ItemStack f_41583_ = new ItemStack(AIR, 0);
    Item item;
    int count;
    CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return m_41619_() ? AIR : item; }
    public boolean m_41619_() { return item == AIR || count <= 0; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
}
