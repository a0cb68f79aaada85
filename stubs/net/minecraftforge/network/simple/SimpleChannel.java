// Stand-in for Forge.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
    Map<Integer, BiConsumer<FriendlyByteBuf, ServerPlayer>> receivers = new HashMap<>();
    ServerPlayer clientPlayer;

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Writes the id as an int; Forge writes a one-byte discriminator.
        encoders.put(type, (message, buf) -> { buf.writeInt(id); encoder.accept(type.cast(message), buf); });
        receivers.put(id, (buf, sender) -> handler.accept(decoder.apply(buf), () -> new NetworkEvent.Context(sender)));
    }

    public void send(ServerPlayer player, Object message) {
        clientPlayer = player;
        transmit(message, null);
    }

    public void sendToServer(Object message) { transmit(message, clientPlayer); }

    /**
     * Handled at once locally, not sent over the network.
     */
    void transmit(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        encoders.get(message.getClass()).accept(message, buf);
        receivers.get(buf.readInt()).accept(buf, sender);
    }
}
