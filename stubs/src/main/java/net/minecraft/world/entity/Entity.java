// Stand-in for Minecraft's Entity: id, level, position, riding, interaction, sounds and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean shiftKeyDown;
    private boolean removed;
    public boolean hurtMarked;
    protected final Random random = new Random();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Random getRandom() {
        return random;
    }

    public double getRandomX(double scale) {
        // Minecraft scales by the bounding-box width and getRandomY by its height; this stub acts
        // as if the width were 1 and the height 1.
        return x + (2.0 * random.nextDouble() - 1.0) * 0.5 * scale;
    }

    public double getRandomY() {
        return y + random.nextDouble();
    }

    public double getRandomZ(double scale) {
        return z + (2.0 * random.nextDouble() - 1.0) * 0.5 * scale;
    }

    public Vec3 getLookAngle() {
        // Unlike Minecraft, pitch is ignored: the vector is always level.
        double radians = Math.toRadians(yRot);
        return new Vec3(-Math.sin(radians), 0.0, Math.cos(radians));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.deltaMovement = new Vec3(x, y, z);
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public boolean isVehicle() {
        return !passengers.isEmpty();
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    public List<Entity> getPassengers() {
        return passengers;
    }

    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean startRiding(Entity newVehicle) {
        // Unlike Minecraft, riding itself or forming a cycle of vehicles is not refused here.
        if (newVehicle == vehicle || !newVehicle.canAddPassenger(this)) return false;
        stopRiding();
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        return true;
    }

    protected boolean canAddPassenger(Entity passenger) {
        return passengers.isEmpty();
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public LivingEntity getControllingPassenger() {
        return null;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void tick() {
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Always the NEUTRAL source and no silent check, unlike Minecraft's playSound.
        level.playSound(null, x, y, z, sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public Component getDisplayName() {
        return type.getDescription();
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        // Unlike Minecraft, an empty stack is not turned away and no pickup delay is set.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public void saveWithoutId(ValueOutput output) {
        // Minecraft also saves position, motion, rotation and id data first; this writes only the
        // additional data.
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        // Only the additional data is read, unlike Minecraft's load.
        readAdditionalSaveData(input);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
        stopRiding();
        new ArrayList<>(passengers).forEach(Entity::stopRiding);
        level.removeEntity(this);
    }

    /** Copies what the server sends of this entity to its client copy (same id); never the mod's own fields. */
    public void syncTo(Entity copy) {
        copy.setPos(x, y, z);
        copy.deltaMovement = deltaMovement;
        Entity clientVehicle = vehicle == null ? null : copy.level.getEntity(vehicle.getId());
        if (copy.vehicle != clientVehicle) {
            copy.stopRiding();
            if (clientVehicle != null) {
                copy.vehicle = clientVehicle;
                clientVehicle.passengers.add(copy);
            }
        }
    }
}
