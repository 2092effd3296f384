// Stand-in for Minecraft's PacketUtils: the stand-in handles every packet on its one thread, so nothing is handed on.
package net.minecraft.network.protocol;

import net.minecraft.network.protocol.game.ServerboundPlayerCommandPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PacketUtils {
    public static void ensureRunningOnSameThread(ServerboundPlayerCommandPacket packet, ServerGamePacketListenerImpl listener, ServerLevel level) {
    }
}
