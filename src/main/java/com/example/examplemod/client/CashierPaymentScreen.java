/*
 * Client screen where a player types an amount to pay to the company linked to a cashier block,
 * then sends it to the server.
 */
package com.example.examplemod.client;

import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.CashierPaymentPacket;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class CashierPaymentScreen extends Screen {
    private final BlockPos pos;

    public CashierPaymentScreen(BlockPos pos, String company) {
        super(Component.m_237113_("Zahlung an " + company));
        this.pos = pos;
    }

    @Override
    protected void m_7856_() {
        int x = f_96543_ / 2 - 100;
        EditBox amount = m_142416_(new EditBox(f_96547_, x, 40, 200, 20, Component.m_237113_("Betrag")));
        m_142416_(Button.m_253074_(Component.m_237113_("Bezahlen"), button -> {
            // Accepts whole numbers with an optional one- or two-digit fraction after a dot or
            // comma. "12,5" passes, while "12,345" and "-3" fail and leave the screen open. Zero
            // passes here; the server rejects it.
            if (!amount.m_94155_().matches("\\d+([.,]\\d{1,2})?")) return;
            // The comma becomes a dot because parseDouble only reads dots, so "12,5" is sent as
            // 12.5.
            NetworkHandler.sendToServer(new CashierPaymentPacket(pos, Double.parseDouble(amount.m_94155_().replace(',', '.'))));
            m_7379_();
        }).m_252987_(x, 70, 200, 20).m_253136_());
    }
}
