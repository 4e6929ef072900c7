/*
 * Defines an invisible, unrendered entity with no physics that repeatedly disconnects one player,
 * chosen by UUID, whenever that player is online. The tick path stores whether the player has been
 * kicked before in BanSavedData, which belongs to the server and outlives this entity, and uses it
 * to pick between two translated messages. kickPlayer is a separate path that uses only this
 * entity's own hasKickedBefore flag. The target UUID and that flag are written to and read back
 * from the entity's save data.
 */
package dev.alex.thebrokeneaster.entity.custom;

import dev.alex.thebrokeneaster.entity.data.BanSavedData;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class NewBanEntity extends Entity {

    private UUID targetPlayerUUID = null;
    private boolean hasKickedBefore = false;

    public NewBanEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.noPhysics = true;
    }

    public void setTargetPlayer(UUID uuid) {
        this.targetPlayerUUID = uuid;
    }

    public UUID getTargetPlayerUUID() {
        return targetPlayerUUID;
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide() && targetPlayerUUID != null) {
            // Checks only when tickCount is a multiple of 20, so the player is looked up at most
            // once every 20 ticks rather than every tick.
            if (this.tickCount % 20 != 0) return;

            ServerPlayer player = this.getServer().getPlayerList().getPlayer(targetPlayerUUID);
            // If the player is offline, nothing happens, and the entity keeps waiting for the next
            // check.
            if (player == null) return;

            BanSavedData data = BanSavedData.get(this.getServer());
            // The message is chosen before markKicked, so the first kick shows
            // "err.dontevenjokelad" and every later one shows "err.punished".
            Component message = data.hasKickedBefore(targetPlayerUUID)
                    ? Component.translatable("err.punished")
                    : Component.translatable("err.dontevenjokelad");

            data.markKicked(targetPlayerUUID);

            // The disconnect is queued with execute instead of being called directly in the entity
            // tick.
            this.getServer().execute(() -> {
                player.connection.disconnect(message);
            });

        }
    }

    public void kickPlayer(ServerPlayer player) {
        // Uses the field on this entity, not BanSavedData, so its first-or-repeat choice is
        // separate from the one in tick.
        Component message = hasKickedBefore
                ? Component.translatable("err.punished")
                : Component.translatable("err.dontevenjokelad");

        hasKickedBefore = true;
        player.connection.disconnect(message);
    }


    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        if (this.targetPlayerUUID != null) {
            tag.putUUID("TargetPlayer", this.targetPlayerUUID);
        }
        // The target is written only when set, so a missing "TargetPlayer" key on load leaves the
        // field null and tick does nothing.
        tag.putBoolean("HasKickedBefore", this.hasKickedBefore);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("TargetPlayer")) {
            this.targetPlayerUUID = tag.getUUID("TargetPlayer");
        }
        // getBoolean returns false for a missing key.
        this.hasKickedBefore = tag.getBoolean("HasKickedBefore");
    }

    @Override
    public boolean isInvisible() {
        return true;
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double pDistance) {
        return false;
    }
}
