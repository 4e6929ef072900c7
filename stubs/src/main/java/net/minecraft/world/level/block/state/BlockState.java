// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

/**
 * Each block has one state here, without properties, unlike Minecraft.
 */
public record BlockState(Block getBlock) {
    public boolean isAir() {
        return getBlock == Blocks.AIR;
    }

    public boolean liquid() {
        return getBlock.isLiquid();
    }

    public boolean is(Block block) {
        return getBlock == block;
    }

    public FluidState getFluidState() {
        return getBlock.isLiquid() ? FluidState.SOURCE : FluidState.EMPTY;
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return getBlock.getDestroySpeed();
    }
}
