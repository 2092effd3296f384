/*
 * Defines a custom network payload that holds a single entity id, identified by the
 * bridle:equip_armor type and encoded through CODEC.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EquipArmorPayload(int entityId) implements CustomPacketPayload {
    public static final Type<EquipArmorPayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle","equip_armor"));
    /**
     * Writes entityId as a VAR_INT, so ids from 0 to 127 take one byte, and rebuilds the record
     * through its constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, EquipArmorPayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, EquipArmorPayload::entityId, EquipArmorPayload::new);
    public Type<? extends CustomPacketPayload> type() { return ID; }
}
