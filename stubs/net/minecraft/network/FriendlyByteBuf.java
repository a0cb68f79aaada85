// Stand-in for Minecraft.
package net.minecraft.network;

import static java.nio.charset.StandardCharsets.*;

import io.netty.buffer.*;
import net.minecraft.core.*;

public record FriendlyByteBuf(ByteBuf source) {
    public void writeInt(int value) { source.writeInt(value); }
    public int readInt() { return source.readInt(); }
    public void writeDouble(double value) { source.writeDouble(value); }
    public double readDouble() { return source.readDouble(); }
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    /**
     * Three ints here; Minecraft packs the position into one long.
     */
    public void m_130064_(BlockPos pos) { source.writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
    public String m_130277_() { return source.readCharSequence(readInt(), UTF_8).toString(); }

    /**
     * Int length, not Minecraft's VarInt.
     */
    public void m_130070_(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        source.writeInt(bytes.length).writeBytes(bytes);
    }
}
