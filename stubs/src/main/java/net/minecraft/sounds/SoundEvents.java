// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    /**
     * Direct holders, not registered reference holders as in Minecraft.
     */
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = Holder.direct(SoundEvent.of("item.armor.equip_generic"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = Holder.direct(SoundEvent.of("item.armor.equip_leather"));
    public static final SoundEvent SHEEP_SHEAR = SoundEvent.of("entity.sheep.shear");
    public static final SoundEvent NAUTILUS_EAT = SoundEvent.of("entity.nautilus.eat");
    public static final SoundEvent ZOMBIE_NAUTILUS_EAT = SoundEvent.of("entity.zombie_nautilus.eat");
    public static final SoundEvent NAUTILUS_HURT = SoundEvent.of("entity.nautilus.hurt");
    public static final SoundEvent ZOMBIE_NAUTILUS_HURT = SoundEvent.of("entity.zombie_nautilus.hurt");
    public static final SoundEvent CONDUIT_ACTIVATE = SoundEvent.of("block.conduit.activate");
}
