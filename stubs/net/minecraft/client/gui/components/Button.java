// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public record Button(OnPress onPress) {
    /**
     * Minecraft returns a Button.Builder here; this stub drops the message and bounds.
     */
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(onPress); }
    public Button m_252987_(int x, int y, int width, int height) { return this; }
    public Button m_253136_() { return this; }
    public void m_5691_() { onPress.m_93750_(this); }

    public interface OnPress {
        void m_93750_(Button button);
    }
}
