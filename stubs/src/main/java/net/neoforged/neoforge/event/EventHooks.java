// Stand-in for NeoForge 21.1 (stubs/).
package net.neoforged.neoforge.event;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent;

public class EventHooks {
    /** Where the game finalizes a spawning mob: FinalizeSpawnEvent first, then the mob's own finalizeSpawn unless cancelled. */
    @Nullable
    public static SpawnGroupData finalizeMobSpawn(Mob mob, ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData) {
        FinalizeSpawnEvent event = NeoForge.EVENT_BUS.post(new FinalizeSpawnEvent(mob, level, difficulty, spawnType, spawnData));
        return event.isCanceled() ? spawnData : mob.finalizeSpawn(level, difficulty, spawnType, spawnData);
    }
}
