// Stand-in for Forge: messages go through bytes; the single client answers as the player last sent to.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private final List<Registration> messages = new ArrayList<>();
    private ServerPlayer clientPlayer;

    private record Registration(Class type, BiConsumer encoder, Function decoder, BiConsumer handler) {
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(id, new Registration(type, encoder, decoder, handler));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        clientPlayer = target.player();
        transmit(message, null);
    }

    public <M> void sendToServer(M message) { transmit(message, clientPlayer); }

    private void transmit(Object message, ServerPlayer sender) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Registration sent = messages.stream().filter(r -> r.type() == message.getClass()).findFirst().orElseThrow();
        buf.writeInt(messages.indexOf(sent));
        sent.encoder().accept(message, buf);
        Registration received = messages.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(received.decoder().apply(buf), (Supplier<NetworkEvent.Context>) () -> context);
    }
}
