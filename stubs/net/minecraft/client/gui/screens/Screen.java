// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public class Screen {
    public List<Object> widgets = new ArrayList<>();
    protected Font f_96547_ = new Font();
    protected int f_96543_;

    protected Screen(Component title) { }
    /**
     * Only the width is stored, unlike Minecraft, which also sets the height and the client.
     */
    public void m_6575_(Minecraft minecraft, int width, int height) { f_96543_ = width; m_7856_(); }
    protected void m_7856_() { }
    protected <T> T m_142416_(T widget) { widgets.add(widget); return widget; }
    public void m_7379_() { Minecraft.m_91087_().m_91152_(null); }
}
