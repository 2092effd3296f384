package com.talletro.bridle;

import com.talletro.bridle.gui.BridleMountScreen;
import com.talletro.bridle.network.SyncBridlePayload;
import com.talletro.bridle.util.BridleEquipment;
import com.talletro.bridle.util.BridleMountHelper;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.entity.LivingEntity;

/**
 * Fabric runs this after Bridle.onInitialize, so the menu type is already registered when the
 * screen is bound to it.
 */
public class BridleClient implements ClientModInitializer {
    /** Client-side mount, read through the client mount supplier. */
    public static LivingEntity clientMount = null;

    @Override
    public void onInitializeClient() {
        MenuScreens.register(Bridle.BRIDLE_MOUNT_MENU_TYPE, BridleMountScreen::new);
        // Register default client mount supplier — lambda reads live field at call time
        BridleMountHelper.setClientMountSupplier(() -> clientMount);

        // Handle SyncBridlePayload on the client — receive bridle state from server
        ClientPlayNetworking.registerGlobalReceiver(SyncBridlePayload.ID, (payload, context) -> {
            // Applied on the client thread. If the entity is not loaded on this client yet, the
            // update is dropped and it will come again through the tracking sync.
            context.client().execute(() -> {
                var entity = context.player().level().getEntity(payload.entityId());
                if (entity instanceof LivingEntity mount) {
                    if (mount instanceof BridleEquipment bridle) {
                        bridle.bridle$setBridleItem(payload.bridleItem());
                    }
                }
            });
        });
    }
}
