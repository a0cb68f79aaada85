// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;

public record Commands(CommandDispatcher<CommandSourceStack> m_82094_) {
    public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return ArgumentBuilder.literal(name); }
    public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, ArgumentType<?> type) { return ArgumentBuilder.argument(name, type); }

    public int m_230957_(CommandSourceStack source, String command) {
        // Unlike Minecraft, no leading slash is stripped, and unregistered commands are only
        // printed, not run.
        String root = command.split(" ")[0];
        if (m_82094_.root.arguments.stream().noneMatch(n -> n.name.equals(root))) {
            System.out.println("[vanilla] " + command);
            return 0;
        }
        try {
            return m_82094_.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
