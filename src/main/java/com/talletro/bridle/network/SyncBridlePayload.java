/*
 * Payload that pairs an entity id with a bridle item stack under the bridle:sync_bridle type.
 * CODEC writes the id first and then the stack, and decoding rebuilds the record in that same
 * order.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public record SyncBridlePayload(int entityId, ItemStack bridleItem) implements CustomPacketPayload {
    public static final Type<SyncBridlePayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle", "sync_bridle"));

    /**
     * OPTIONAL_STREAM_CODEC accepts an empty ItemStack, so an empty stack can be sent as
     * bridleItem. The field order here must stay the same on both ends.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBridlePayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, SyncBridlePayload::entityId,
                    ItemStack.OPTIONAL_STREAM_CODEC, SyncBridlePayload::bridleItem,
                    SyncBridlePayload::new
            );

    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
