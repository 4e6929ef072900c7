package dev.alex.thebrokeneaster.entity.base;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Walks toward the nearest player and chases them once chaseStart is set. Subclasses hook into
 * each tick through the two inject methods, and leave after 6000 ticks while timeAliveRun is on.
 */
public abstract class BaseAggressiveMonster extends Monster {
    // 6000 ticks is five minutes at 20 ticks per second.
    private static final int MAX_TICKS_ALIVE = 6000;

    protected boolean chaseStart = false;
    protected boolean canMoveToPlayerClassPath = true;
    protected boolean timeAliveRun = true;
    private int ticksAlive = 0;

    protected BaseAggressiveMonster(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    public double distanceToFindClosestPlayer() {
        return this.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    public boolean canAttack() {
        return true;
    }

    public float moveToPlayerSpeedModifier() {
        return 1.0f;
    }

    public float chasePlayerSpeedModifier() {
        return 1.0f;
    }

    // Runs every tick while a player is within range.
    public void injectBehaviorAfterChoosingPlayer(Player player, Level level) {
    }

    // Runs every tick of the chase, once chaseStart is set.
    public void injectBehaviorInsideChaseSequence(Player player, Level level) {
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) return;

        Player player = this.level().getNearestPlayer(this, distanceToFindClosestPlayer());
        if (player != null) {
            injectBehaviorAfterChoosingPlayer(player, this.level());

            if (canMoveToPlayerClassPath) {
                if (chaseStart) {
                    this.getNavigation().moveTo(player, chasePlayerSpeedModifier());
                    injectBehaviorInsideChaseSequence(player, this.level());
                } else {
                    this.getNavigation().moveTo(player, moveToPlayerSpeedModifier());
                }
            }

            if (canAttack() && this.getBoundingBox().intersects(player.getBoundingBox())) {
                this.doHurtTarget(player);
            }
        }

        if (timeAliveRun && ++ticksAlive >= MAX_TICKS_ALIVE) {
            this.discard();
        }
    }
}
