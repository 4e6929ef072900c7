// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

/** Only goals that the jobs test decide anything here; the others never start. */
public abstract class Goal {
    public boolean canUse() {
        return false;
    }

    public void tick() {
    }
}
