// Stand-in for Minecraft.
package net.minecraft.server;

public record TickTask(int m_136254_, Runnable runnable) {
}
