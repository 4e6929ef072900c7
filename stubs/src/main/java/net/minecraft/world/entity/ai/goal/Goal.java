// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.goal;

/** Only the tempt and breed goals decide anything here; the others never start. */
public abstract class Goal {
    public boolean canUse() {
        return false;
    }

    public void tick() {
    }
}
