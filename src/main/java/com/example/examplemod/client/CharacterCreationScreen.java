/*
 * Client form that collects a first name, last name and age and sends them to the server as a
 * character creation request.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.CreateCharacterPacket;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CharacterCreationScreen extends Screen {
    public CharacterCreationScreen() {
        super(Component.m_237113_("Charakter erstellen"));
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 100;
        EditBox vorname = m_142416_(new EditBox(f_96547_, x, 40, 200, 20, Component.m_237113_("Vorname")));
        EditBox nachname = m_142416_(new EditBox(f_96547_, x, 70, 200, 20, Component.m_237113_("Nachname")));
        EditBox alter = m_142416_(new EditBox(f_96547_, x, 100, 200, 20, Component.m_237113_("Alter")));
        m_142416_(Button.m_253074_(Component.m_237113_("Erstellen"), button -> {
            // One to three digits keeps parseInt within 0 to 999 and blocks signs and spaces.
            // Names are sent unchecked, since the server rejects blank ones.
            if (!alter.m_94155_().matches("\\d{1,3}")) return;
            NetworkHandler.sendToServer(new CreateCharacterPacket(vorname.m_94155_(), nachname.m_94155_(), Integer.parseInt(alter.m_94155_())));
            m_7379_();
        }).m_252987_(x, 130, 200, 20).m_253136_());
    }
}
