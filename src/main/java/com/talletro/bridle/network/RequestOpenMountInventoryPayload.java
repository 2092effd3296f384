/*
 * Payload record with one entity id, registered under bridle:request_open_mount_inventory; CODEC
 * serializes it and type() returns the same ID instance.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record RequestOpenMountInventoryPayload(int entityId) implements CustomPacketPayload {
    public static final Type<RequestOpenMountInventoryPayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle", "request_open_mount_inventory"));
    /**
     * One VAR_INT field read and written through the entityId accessor and the constructor; any
     * extra field would need to be added here in matching order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestOpenMountInventoryPayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, RequestOpenMountInventoryPayload::entityId, RequestOpenMountInventoryPayload::new);
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
