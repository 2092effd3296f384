/*
 * Custom payload record carrying one entity id under the bridle:equip_blanket type; type() hands
 * back the shared ID constant.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EquipBlanketPayload(int entityId) implements CustomPacketPayload {
    public static final Type<EquipBlanketPayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle","equip_blanket"));
    /**
     * Single-field composite codec: entityId is written as a variable-length int, then read back
     * and passed to the record constructor, so reading and writing stay symmetric.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EquipBlanketPayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, EquipBlanketPayload::entityId, EquipBlanketPayload::new);
    public Type<? extends CustomPacketPayload> type() { return ID; }
}
