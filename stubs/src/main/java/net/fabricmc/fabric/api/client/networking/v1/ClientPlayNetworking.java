// Stand-in for Fabric API's ClientPlayNetworking: client receivers, and sending a payload to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistry.clientboundPlay().types().contains(type.id())) {
            throw new IllegalArgumentException("Cannot register a receiver for unknown payload type " + type.id());
        }
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** True only when the server has a receiver for this payload type. */
    public static boolean canSend(Identifier id) {
        // This asks the server's global receiver table directly. Fabric API instead asks what the
        // connected server has declared.
        return ServerPlayNetworking.hasReceiver(id);
    }

    /**
     * The payload goes straight to the single-player server's receiver within this call, rather
     * than over a connection as in Fabric API.
     */
    public static void send(CustomPacketPayload payload) {
        ServerPlayNetworking.receive(Minecraft.getInstance().getSingleplayerServer().player, payload);
    }

    /** A payload the server sent, already decoded. */
    @SuppressWarnings("unchecked")
    public static void receive(CustomPacketPayload payload) {
        PlayPayloadHandler<CustomPacketPayload> handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
        Minecraft client = Minecraft.getInstance();
        if (handler != null) handler.receive(payload, new Context(client, client.player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client, LocalPlayer player) {
    }
}
