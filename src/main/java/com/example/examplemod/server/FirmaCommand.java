/*
 * Registers a firma command tree with two branches: gruenden founds a company through
 * CompanyManager, and einstellen lets the boss of a job invite another player into that job.
 * Founding returns 0 when the name is already taken. Hiring returns 0 unless the caller both holds
 * a job and is marked as its boss. A successful hire only stores a pending invite in JobManager
 * and tells the target to answer with /acceptjob.
 */
package com.example.examplemod.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class FirmaCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The name argument is greedy, so everything after gruenden, spaces included, becomes the
        // company name, e.g. "firma gruenden Alte Werft" gives "Alte Werft".
        dispatcher.register(Commands.m_82127_("firma")
                .then(Commands.m_82127_("gruenden").then(Commands.m_82129_("name", StringArgumentType.greedyString()).executes(FirmaCommand::found)))
                .then(Commands.m_82127_("einstellen").then(Commands.m_82129_("spieler", EntityArgument.m_91466_()).executes(FirmaCommand::hire))));
    }

    private static int found(CommandContext<CommandSourceStack> ctx) {
        String name = StringArgumentType.getString(ctx, "name");
        // The boolean from createCompany picks the branch: false means the name exists, so nothing
        // is announced and the command result is 0.
        if (!CompanyManager.createCompany(name)) {
            ctx.getSource().m_81352_(Component.m_237113_("§cDiese Firma gibt es schon!"));
            return 0;
        }
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aFirma §e" + name + " §agegründet."), true);
        return 1;
    }

    private static int hire(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer boss = ctx.getSource().m_81375_();
        PlayerJob job = JobManager.getJob(boss.m_20148_());
        // Both checks matter: setJob can mark a player as boss while their job is NONE, and a job
        // holder without the boss flag may not hire.
        if (job == PlayerJob.NONE || !JobManager.isBoss(boss.m_20148_())) {
            ctx.getSource().m_81352_(Component.m_237113_("§cNur Chefs eines Berufs können einstellen!"));
            return 0;
        }
        ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
        // The offered job is always the boss's own job. A new invite replaces any earlier one for
        // the target, so only the newest offer is kept.
        JobManager.setPendingInvite(target.m_20148_(), job);
        ctx.getSource().m_288197_(() -> Component.m_237113_("§aEinladung an §e" + target.m_36316_().getName() + " §agesendet."), false);
        // The job's label comes from the key job.dorf4mod. plus the id, e.g. job.dorf4mod.polizei,
        // turned into plain text before it is put into the target's message.
        target.m_213846_(Component.m_237113_("§eEinladung als " + Component.m_237115_("job.dorf4mod." + job.getId()).getString() + ": §a/acceptjob"));
        return 1;
    }
}
