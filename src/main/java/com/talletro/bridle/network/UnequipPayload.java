/*
 * Custom payload of type bridle:unequip that carries one entity id, written and read by a
 * single-field composite codec.
 */
package com.talletro.bridle.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record UnequipPayload(int entityId) implements CustomPacketPayload {
    public static final Type<UnequipPayload> ID = new Type<>(Identifier.fromNamespaceAndPath("bridle", "unequip"));
    /**
     * entityId travels as a VAR_INT; for example id 5 encodes to one byte and decodes into
     * UnequipPayload(5).
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, UnequipPayload> CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, UnequipPayload::entityId, UnequipPayload::new);

    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
