/*
 * Registers modcall, which sends the caller's name and message to every online player passing the
 * level-2 check and reports to the caller how many got it.
 */
package com.example.examplemod.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import java.util.List;
import net.minecraft.commands.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ModcallCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("modcall").then(Commands.m_82129_("nachricht", StringArgumentType.greedyString()).executes(ctx -> {
            ServerPlayer player = ctx.getSource().m_81375_();
            Component call = Component.m_237113_("§c[Modcall] §e" + player.m_36316_().getName() + "§f: " + StringArgumentType.getString(ctx, "nachricht"));
            // The caller is not excluded, so a caller who passes the check also receives their own
            // call.
            List<ServerPlayer> moderators = ctx.getSource().m_81377_().m_6846_().m_11314_().stream().filter(p -> p.m_20310_(2)).toList();
            moderators.forEach(m -> m.m_213846_(call));
            ctx.getSource().m_288197_(() -> Component.m_237113_("§aDein Modcall wurde an " + moderators.size() + " Moderator(en) gesendet."), false);
            // The result is the recipient count: 0 with nobody qualifying, 1 in the test where
            // only Bob has level 2.
            return moderators.size();
        })));
    }
}
