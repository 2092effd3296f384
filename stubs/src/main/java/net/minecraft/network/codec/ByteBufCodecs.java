// Stand-in for Minecraft's ByteBufCodecs: the VarInt codec.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(FriendlyByteBuf buffer) {
            return buffer.readVarInt();
        }

        public void encode(FriendlyByteBuf buffer, Integer value) {
            buffer.writeVarInt(value);
        }
    };
}
