/*
 * Registers the bankterminal command, gated by m_6761_(2), with two branches. "buchen <spieler>
 * <betrag>" changes a player's balance by the amount and reports the new total. "genehmigen
 * <spieler>" grants that player's pending Geldpresser request through BankTerminalManager.
 */
package com.example.examplemod.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class BankTerminalCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("bankterminal").requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("buchen").then(Commands.m_82129_("spieler", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("betrag", DoubleArgumentType.doubleArg()).executes(BankTerminalCommand::book))))
                .then(Commands.m_82127_("genehmigen").then(Commands.m_82129_("spieler", EntityArgument.m_91466_()).executes(BankTerminalCommand::approve))));
    }

    /**
     * Adds the amount as given, so a negative betrag lowers the balance; doubleArg sets no bounds.
     * The feedback reads the balance after the change: with 5 on the account and betrag 10, it
     * shows "15,00 €".
     */
    private static int book(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
        EconomyService.addBalance(target, DoubleArgumentType.getDouble(ctx, "betrag"));
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aKontostand von §e" + target.m_36316_().getName() + "§a: §e" + EconomyService.formatBalance(EconomyService.getBalance(target))), true);
        return 1;
    }

    private static int approve(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
        // Returns 0 when the player has no open request, and 1 after a grant.
        if (!BankTerminalManager.approve(target)) {
            ctx.getSource().m_81352_(Component.m_237113_("§cKein offener Antrag!"));
            return 0;
        }
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aAntrag genehmigt."), true);
        return 1;
    }
}
