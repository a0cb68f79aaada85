/*
 * Client screen that offers one button per company name. Pressing one sends a request to link the
 * cashier at pos to that company.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.CashierSetupPacket;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class CashierSetupScreen extends Screen {
    private final BlockPos pos;
    private final List<String> companies;

    public CashierSetupScreen(BlockPos pos, List<String> companies) {
        super(Component.m_237113_("Firma wählen"));
        this.pos = pos;
        this.companies = companies;
    }

    @Override
    protected void m_7856_() {
        // Buttons stack 25 apart starting at 40, so the third company (i = 2) sits at 90. An empty
        // list shows no buttons.
        for (int i = 0; i < companies.size(); i++) {
            // Copied to a local on each pass so each button's handler sends its own name.
            String company = companies.get(i);
            m_142416_(Button.m_253074_(Component.m_237113_(company), button -> {
                NetworkHandler.sendToServer(new CashierSetupPacket(pos, company));
                m_7379_();
            }).m_252987_(f_96543_ / 2 - 100, 40 + i * 25, 200, 20).m_253136_());
        }
    }
}
