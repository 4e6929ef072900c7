// Stand-in for Minecraft 1.21.1 (stubs/).
package net.minecraft.world.entity.ai.control;

public class JumpControl {
    /** No physics here: a jump moves nothing. */
    public void jump() {
    }
}
