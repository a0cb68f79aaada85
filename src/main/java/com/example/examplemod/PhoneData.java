/*
 * Stores a SIM number as a string in an item stack's tag under one fixed key and reads it back.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class PhoneData {
    private static final String SIM_NUMBER = "dorf4mod_sim_number";

    public static void setSimCardNumber(ItemStack stack, String number) {
        stack.m_41784_().m_128359_(SIM_NUMBER, number);
    }

    public static String getSimCardNumber(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns null both when the stack has no tag and when the tag lacks the key.
        return tag != null && tag.m_128441_(SIM_NUMBER) ? tag.m_128461_(SIM_NUMBER) : null;
    }
}
