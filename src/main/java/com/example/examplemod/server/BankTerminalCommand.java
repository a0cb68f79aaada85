package com.example.examplemod.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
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

    private static int book(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
        double amount = DoubleArgumentType.getDouble(ctx, "betrag");
        EconomyService.addBalance(target, amount);
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aGebucht: §e" + EconomyService.formatBalance(amount) + " §afür §e" + target.m_36316_().getName()
                + "§a. Neuer Kontostand: §e" + EconomyService.formatBalance(EconomyService.getBalance(target))), true);
        return 1;
    }

    private static int approve(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
        if (!BankTerminalManager.approve(target)) {
            ctx.getSource().m_81352_(Component.m_237113_("§c" + target.m_36316_().getName() + " hat keinen offenen Geldpresser-Antrag."));
            return 0;
        }
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aGeldpresser-Antrag von §e" + target.m_36316_().getName() + " §agenehmigt."), true);
        return 1;
    }
}
