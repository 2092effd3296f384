// Stand-in for Minecraft's EntityTypes: the entity kinds the mod and its host use.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.camel.CamelHusk;
import net.minecraft.world.entity.animal.cow.Cow;
import net.minecraft.world.entity.animal.equine.Donkey;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.Llama;
import net.minecraft.world.entity.animal.equine.Mule;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.animal.equine.TraderLlama;
import net.minecraft.world.entity.animal.equine.ZombieHorse;
import net.minecraft.world.entity.animal.happyghast.HappyGhast;
import net.minecraft.world.entity.animal.nautilus.Nautilus;
import net.minecraft.world.entity.animal.nautilus.ZombieNautilus;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EntityTypes {
    public static final EntityType<Horse> HORSE = new EntityType<>("horse", Horse::new);
    public static final EntityType<Donkey> DONKEY = new EntityType<>("donkey", Donkey::new);
    public static final EntityType<Mule> MULE = new EntityType<>("mule", Mule::new);
    public static final EntityType<SkeletonHorse> SKELETON_HORSE = new EntityType<>("skeleton_horse", SkeletonHorse::new);
    public static final EntityType<ZombieHorse> ZOMBIE_HORSE = new EntityType<>("zombie_horse", ZombieHorse::new);
    public static final EntityType<Camel> CAMEL = new EntityType<>("camel", Camel::new);
    public static final EntityType<CamelHusk> CAMEL_HUSK = new EntityType<>("camel_husk", CamelHusk::new);
    public static final EntityType<Llama> LLAMA = new EntityType<>("llama", Llama::new);
    public static final EntityType<TraderLlama> TRADER_LLAMA = new EntityType<>("trader_llama", TraderLlama::new);
    public static final EntityType<HappyGhast> HAPPY_GHAST = new EntityType<>("happy_ghast", HappyGhast::new);
    public static final EntityType<Nautilus> NAUTILUS = new EntityType<>("nautilus", Nautilus::new);
    public static final EntityType<ZombieNautilus> ZOMBIE_NAUTILUS = new EntityType<>("zombie_nautilus", ZombieNautilus::new);
    public static final EntityType<Cow> COW = new EntityType<>("cow", Cow::new);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", ItemEntity::new);
    /**
     * Throws here, while Minecraft's player type gives null from create.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>("player", (type, level) -> {
        throw new UnsupportedOperationException("players join, they are not spawned");
    });
}
