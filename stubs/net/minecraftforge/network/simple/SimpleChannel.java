// Stand-in for Forge: messages go through bytes; the single client answers as the player last sent to.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
    private final Map<Integer, BiConsumer<FriendlyByteBuf, ServerPlayer>> receivers = new HashMap<>();
    private ServerPlayer clientPlayer;

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        encoders.put(type, (message, buf) -> { buf.writeInt(id); encoder.accept(type.cast(message), buf); });
        receivers.put(id, (buf, sender) -> handler.accept(decoder.apply(buf), () -> new NetworkEvent.Context(sender)));
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        clientPlayer = target.player();
        transmit(message, null);
    }

    public void sendToServer(Object message) { transmit(message, clientPlayer); }

    private void transmit(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        encoders.get(message.getClass()).accept(message, buf);
        receivers.get(buf.readInt()).accept(buf, sender);
    }
}
