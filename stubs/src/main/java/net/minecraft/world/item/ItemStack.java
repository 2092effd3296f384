// Stand-in for Minecraft's ItemStack: an item and a count, saved by CODEC and sent by OPTIONAL_STREAM_CODEC.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    /**
     * Only id and count are written and read, with no components and no check on empty stacks,
     * which Minecraft's codec rejects.
     */
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        public Object encode(ItemStack stack) {
            return Map.of("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), "count", stack.getCount());
        }

        public ItemStack decode(Object data) {
            Map<?, ?> map = (Map<?, ?>) data;
            return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) map.get("id"))), (Integer) map.get("count"));
        }
    };

    /** The count as a VarInt (0 for an empty stack), then the item's numeric registry id. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        public ItemStack decode(RegistryFriendlyByteBuf buffer) {
            int count = buffer.readVarInt();
            return count <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.byId(buffer.readVarInt()), count);
        }

        // No component patch follows the item id, unlike the game's stream codec.
        public void encode(RegistryFriendlyByteBuf buffer, ItemStack stack) {
            if (stack.isEmpty()) {
                buffer.writeVarInt(0);
            } else {
                buffer.writeVarInt(stack.getCount());
                buffer.writeVarInt(BuiltInRegistries.ITEM.getId(stack.getItem()));
            }
        }
    };

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return tag.values().contains(getItem());
    }

    public <T> T get(DataComponentType<T> type) {
        return getItem().getComponent(type);
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    /**
     * Read from the item's default only; Minecraft reads the stack's own max stack size component.
     */
    public int getMaxStackSize() {
        return getItem().getDefaultMaxStackSize();
    }

    public boolean isStackable() {
        return getMaxStackSize() > 1;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack part = new ItemStack(getItem(), taken);
        shrink(taken);
        return part;
    }

    /** Stacks in this stand-in carry no components of their own, so the same item is enough. */
    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.getItem() == second.getItem();
    }

    /** The same item and count; empty stacks match each other. */
    public static boolean matches(ItemStack first, ItemStack second) {
        return first.isEmpty() ? second.isEmpty() : first.getCount() == second.getCount() && isSameItemSameComponents(first, second);
    }

    @Override
    public String toString() {
        return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem());
    }
}
