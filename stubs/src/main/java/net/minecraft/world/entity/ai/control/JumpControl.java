// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.control;

public class JumpControl {
    private boolean jump;

    public void jump() {
        jump = true;
    }

    public boolean isJumping() {
        return jump;
    }
}
