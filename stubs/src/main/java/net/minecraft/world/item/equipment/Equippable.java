// Stand-in for Minecraft's Equippable component: slot, equipment asset and the entity types allowed to wear it.
package net.minecraft.world.item.equipment;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Only slot, asset and allowed types; the game's component also carries sounds, overlays and flags
 * such as dispensable and swappable.
 */
public record Equippable(EquipmentSlot slot, Optional<ResourceKey<EquipmentAsset>> assetId,
                         Optional<List<EntityType<?>>> allowedEntities) {
    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    public boolean canBeEquippedBy(EntityType<?> type) {
        return allowedEntities.map(types -> types.contains(type)).orElse(true);
    }

    public static class Builder {
        private final EquipmentSlot slot;
        private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();
        private Optional<List<EntityType<?>>> allowedEntities = Optional.empty();

        Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setAsset(ResourceKey<EquipmentAsset> assetId) {
            this.assetId = Optional.of(assetId);
            return this;
        }

        public Builder setAllowedEntities(EntityType<?>... types) {
            this.allowedEntities = Optional.of(List.of(types));
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, assetId, allowedEntities);
        }
    }
}
