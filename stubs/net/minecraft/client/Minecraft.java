// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;

public class Minecraft {
    static Minecraft INSTANCE = new Minecraft();
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Fixed at 320×240 here; Minecraft uses the window's scaled size.
        if (screen != null) screen.m_6575_(this, 320, 240);
    }
}
