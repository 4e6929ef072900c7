// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    /**
     * The block position is dropped here, unlike Minecraft.
     */
    public BlockHitResult(Vec3 location, BlockPos blockPos) {
        super(location);
    }
}
