// Stand-in for Fabric API's ServerPlayNetworking: server receivers, and sending a payload to a player's client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.serverboundPlay().types().contains(type.id())) {
            throw new IllegalArgumentException("Cannot register a receiver for unknown payload type " + type.id());
        }
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    public static PlayPayloadHandler<?> unregisterGlobalReceiver(Identifier id) {
        return RECEIVERS.remove(id);
    }

    public static boolean hasReceiver(Identifier id) {
        return RECEIVERS.containsKey(id);
    }

    /**
     * The player argument is ignored. The payload goes to the one client receiver table within
     * this call, rather than to that player's connection as in Fabric API.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.clientboundPlay().transfer(payload));
    }

    /** A payload from the player's client: decoded, handed to its receiver if there is one, then the state goes back to the client. */
    @SuppressWarnings("unchecked")
    public static void receive(ServerPlayer player, CustomPacketPayload payload) {
        CustomPacketPayload decoded = PayloadTypeRegistry.serverboundPlay().transfer(payload);
        PlayPayloadHandler<CustomPacketPayload> handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(decoded.type().id());
        // The handler runs through handlePacket only if a receiver is registered. Otherwise the
        // decoded payload is silently dropped.
        if (handler != null) player.server.handlePacket(() -> handler.receive(decoded, new Context(player.server, player)));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, ServerPlayer player) {
    }
}
