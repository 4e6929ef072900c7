// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;

public interface ServerLevelAccessor {
    ServerLevel getLevel();

    RandomSource getRandom();

    boolean isClientSide();

    DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
}
