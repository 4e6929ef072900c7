// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", 0.0F, false);
    public static final Block STONE = new Block("stone", 1.5F, false);
    public static final Block COBBLESTONE = new Block("cobblestone", 2.0F, false);
    public static final Block BEDROCK = new Block("bedrock", -1.0F, false);
    public static final Block WATER = new Block("water", 100.0F, true);
    public static final Block LAVA = new Block("lava", 100.0F, true);
}
