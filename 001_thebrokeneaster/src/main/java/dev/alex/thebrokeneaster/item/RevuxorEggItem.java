/*
 * Turns a right-click with a revuxor egg into a RevuxorEggEntity that is thrown from the player's
 * view on the server.
 */
package dev.alex.thebrokeneaster.item;

import dev.alex.thebrokeneaster.entity.custom.RevuxorEggEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like a vanilla egg; one egg is used up unless the player is in creative.
 */
public class RevuxorEggItem extends Item {
    public RevuxorEggItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            RevuxorEggEntity egg = new RevuxorEggEntity(level, player);
            // Gives the projectile the held stack as its item.
            egg.setItem(stack);
            // Speed 1.5 with inaccuracy 1.0; ChickenTest expects a throw straight down at pitch 90
            // to start at -1.5 vertical velocity.
            egg.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(egg);
        }
        // Runs outside the server check, so the stack shrinks on both sides.
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
