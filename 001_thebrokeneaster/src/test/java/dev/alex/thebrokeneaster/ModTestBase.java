/*
 * Shared setup for the mod's tests: the mod loads as a client once per test class, and join adds
 * players through the server's player list. After each test the client statics for shake, blackout
 * and chase sound are cleared, because tests assert that those start at zero.
 */
package dev.alex.thebrokeneaster;

import dev.alex.thebrokeneaster.client.event.ClientBlackoutHandler;
import dev.alex.thebrokeneaster.client.event.ClientShakeHandler;
import dev.alex.thebrokeneaster.client.event.ClientSoundHandler;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;

/** Loads the mod once, as the game does, lets a test join a player to a fresh server, and resets the client after. */
public abstract class ModTestBase {
    @BeforeAll
    static void loadMod() throws Exception {
        FMLLoader.load(Dist.CLIENT);
    }

    @AfterEach
    void resetClient() {
        // Zero intensity and zero ticks end any shake left by a chase.
        ClientShakeHandler.applyShake(0, 0);
        ClientBlackoutHandler.remainingTicks = 0;
        ClientSoundHandler.stopChaseSound();
    }

    protected static ServerPlayer join(MinecraftServer server, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(server, server.overworld());
        player.moveTo(x, y, z, 0.0F, 0.0F);
        // Going through the player list also puts the player among the overworld's entities, as
        // HoreTest's entity lists show.
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }

    /** The animation the entity's "main" controller plays for a frame, moving or not. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static <T extends Entity & GeoAnimatable> String animation(T entity, boolean moving) {
        AnimationController controller = entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).getAnimationControllers().get("main");
        // Handling one state makes the controller pick its animation, and the name of that
        // animation's first stage is what tests compare.
        controller.handleAnimationState(new AnimationState<>(entity, 0, 0, 0, moving));
        return controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }
}
