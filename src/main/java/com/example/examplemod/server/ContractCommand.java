/*
 * Registers the vertrag command. "erstellen <spieler> <text>" records a contract between the
 * sender and the target and shows the target its text. "liste" prints every stored contract that
 * names the sender on either side. Parties are recorded and matched by the name from m_36316_(),
 * not by UUID. Contracts pass through ContractManager, which holds them in memory until its save
 * runs.
 */
package com.example.examplemod.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ContractCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("vertrag")
                .then(Commands.m_82127_("erstellen").then(Commands.m_82129_("spieler", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("text", StringArgumentType.greedyString()).executes(ContractCommand::create))))
                .then(Commands.m_82127_("liste").executes(ContractCommand::list)));
    }

    private static int create(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        ServerPlayer partner = EntityArgument.m_91474_(ctx, "spieler");
        // greedyString takes the rest of the input, so the text may contain spaces.
        ContractManager.Contract contract = new ContractManager.Contract(player.m_36316_().getName(), partner.m_36316_().getName(), StringArgumentType.getString(ctx, "text"));
        ContractManager.addContract(contract);
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aVertrag mit §e" + contract.to() + " §aerstellt."), false);
        partner.m_213846_(Component.m_237113_("§aVertrag von §e" + contract.from() + "§a: §f" + contract.text()));
        return 1;
    }

    private static int list(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        List<ContractManager.Contract> contracts = ContractManager.getContracts(player.m_36316_().getName());
        // A header line comes first; with no contracts, only the empty-list line is sent.
        ctx.getSource().m_288197_(() -> Component.m_237113_(contracts.isEmpty() ? "§7Du hast keine Verträge." : "§6Deine Verträge:"), false);
        for (ContractManager.Contract c : contracts) {
            // Prints each contract as sender, arrow, recipient, then text.
            ctx.getSource().m_288197_(() -> Component.m_237113_("§e" + c.from() + " §f→ §e" + c.to() + "§f: " + c.text()), false);
        }
        return 1;
    }
}
