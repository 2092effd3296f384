/*
 * Holds a single entity id as a custom payload of type bridle:equip_saddle, with a one-field codec
 * for the wire form.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EquipSaddlePayload(int entityId) implements CustomPacketPayload {
    public static final Type<EquipSaddlePayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle", "equip_saddle"));
    /**
     * Encodes entityId as a VAR_INT and decodes it straight into a new record, so id 300 takes two
     * bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EquipSaddlePayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, EquipSaddlePayload::entityId, EquipSaddlePayload::new);
    public Type<? extends CustomPacketPayload> type() { return ID; }
}
