// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforge.event.entity.living;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class FinalizeSpawnEvent extends Event implements ICancellableEvent {
    private final Mob entity;
    private final ServerLevelAccessor level;

    /**
     * Drops difficulty, spawn type and spawn data, which NeoForge's event keeps with getters.
     */
    public FinalizeSpawnEvent(Mob entity, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData) {
        this.entity = entity;
        this.level = level;
    }

    public Mob getEntity() {
        return entity;
    }

    public ServerLevelAccessor getLevel() {
        return level;
    }

    /** Keeps the mob out of the level; unlike cancelling the event, which only skips its finalizeSpawn. */
    public void setSpawnCancelled(boolean cancel) {
        entity.setSpawnCancelled(cancel);
    }
}
