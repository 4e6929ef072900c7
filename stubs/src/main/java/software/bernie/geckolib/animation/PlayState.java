// Stand-in for GeckoLib 4 (stubs/): plain host code with only what the mod, the start and the tests call.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
