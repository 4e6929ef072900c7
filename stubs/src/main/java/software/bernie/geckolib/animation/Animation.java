// Stand-in for GeckoLib 4 (stubs/).
package software.bernie.geckolib.animation;

public final class Animation {
    public enum LoopType {
        DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
    }
}
