package com.talletro.bridle.mixin.client;

import com.talletro.bridle.BridleClient;
import com.talletro.bridle.util.BridleMountHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Makes MultiPlayerGameMode.isServerControlledInventory() return true while the
 * player is riding a bridle mount, and names that mount as the client mount.
 */
@Mixin(MultiPlayerGameMode.class)
public class BridleClientInventoryMixin {

    /**
     * The client instance, used to read the local player and the vehicle it rides.
     */
    @Shadow
    @Final
    private Minecraft minecraft;

    /**
     * Forces a server-controlled inventory while riding a bridle mount.
     *
     * @param cir Injection callback for returning the modified value
     */
    @Inject(method = "isServerControlledInventory", at = @At("HEAD"), cancellable = true)
    private void bridle$forceOpenInventoryIfMount(CallbackInfoReturnable<Boolean> cir) {
        // Only a rider on a bridle mount gets a forced true. In every other case no value is set
        // and the vanilla method runs.
        if (minecraft.player != null && minecraft.player.isPassenger()) {
            Entity vehicle = minecraft.player.getVehicle();
            // Vehicles that are not living entities, such as boats, keep vanilla behaviour.
            if (vehicle instanceof LivingEntity mount) {
                if (BridleMountHelper.isMount(mount)) {
                    // The menu the server opens is the ridden mount's, so the client builds it for this mount.
                    BridleClient.clientMount = mount;
                    cir.setReturnValue(true);
                }
            }
        }
    }
}
