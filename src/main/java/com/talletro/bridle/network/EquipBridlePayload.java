/*
 * Network payload that carries one entity id, tagged with the bridle:equip_bridle type and
 * serialized by its CODEC.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EquipBridlePayload(int entityId) implements CustomPacketPayload {
    public static final Type<EquipBridlePayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle", "equip_bridle"));
    /**
     * The id goes out as a VAR_INT, so small non-negative ids cost one byte and negative ones cost
     * five.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EquipBridlePayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, EquipBridlePayload::entityId, EquipBridlePayload::new);
    public Type<? extends CustomPacketPayload> type() { return ID; }
}
