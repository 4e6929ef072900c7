// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;
    private final String name;
    private final float destroySpeed;
    private final boolean liquid;
    private final BlockState defaultState = new BlockState(this);

    /**
     * Minecraft builds a block from BlockBehaviour.Properties, not from a name, hardness and
     * liquid flag.
     */
    public Block(String name, float destroySpeed, boolean liquid) {
        this.name = name;
        this.destroySpeed = destroySpeed;
        this.liquid = liquid;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public float getDestroySpeed() {
        return destroySpeed;
    }

    public boolean isLiquid() {
        return liquid;
    }

    @Override
    public String toString() {
        return name;
    }
}
