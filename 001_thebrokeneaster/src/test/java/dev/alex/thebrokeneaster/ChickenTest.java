/*
 * Tests the revuxor chickens with the overworld's random numbers drawn from a queue, so each roll
 * the mod code asks for is set up before the call that uses it. The cases cover egg laying on
 * saved timers, tempting and breeding with seeds, a baby growing into a new adult entity, loot
 * under fire and looting, the replacement of naturally spawned vanilla chickens, thrown eggs
 * hatching, and eating the mod's foods. Helpers spawn, kill, throw and eat, and drops() turns the
 * loose item entities into a short string.
 */
package dev.alex.thebrokeneaster;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.alex.thebrokeneaster.entity.ModEntities;
import dev.alex.thebrokeneaster.entity.custom.BabyRevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.custom.RevuxorChickenEntity;
import dev.alex.thebrokeneaster.entity.custom.RevuxorEggEntity;
import dev.alex.thebrokeneaster.item.ModItems;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.EventHooks;

import org.junit.jupiter.api.Test;

class ChickenTest extends ModTestBase {
    /**
     * A box 2000 blocks wide around the origin, used wherever a test counts entities or drops in
     * the level.
     */
    private static final AABB ALL = new AABB(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3);
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    /** Rolls the level hands out, in order; 0 once none are left. */
    private final Deque<Integer> rolls = new ArrayDeque<>();

    {
        // Instance initializer; JUnit makes a fresh instance for each test, so every test starts
        // with an empty queue. The bound is ignored, so a queued roll must already fit the bound
        // that the code will pass.
        level.random = bound -> rolls.isEmpty() ? 0 : rolls.poll();
    }

    @Test
    void anAdultLaysRevuxorEggsOnItsSavedTimerNeverVanillaOnes() {
        CompoundTag tag = new CompoundTag();
        // RevuxorEggTime 1 makes a revuxor egg fall on the next tick. EggLayTime 1 would do the
        // same for a vanilla egg, so the absence of a vanilla egg shows that vanilla laying is
        // off.
        tag.putInt("RevuxorEggTime", 1);
        tag.putInt("EggLayTime", 1);
        RevuxorChickenEntity hen = spawn(ModEntities.REVUXOR_CHICKEN.get(), tag);
        server.tickServer();
        assertEquals("[1 revuxor_egg]", drops());
        // With every roll 0, eggs fall at ticks 1, 6001 and 12001, and the saved timer reads 6000
        // right after the last one.
        for (int i = 0; i < 12000; i++) server.tickServer();
        assertEquals("[1 revuxor_egg, 1 revuxor_egg, 1 revuxor_egg]", drops());
        assertEquals(6000, hen.saveWithoutId(new CompoundTag()).getInt("RevuxorEggTime"));
    }

    @Test
    void seedsTemptAndFeedAdultsOnlyAndOnlyTwoRevuxorChickensBreed() {
        ServerPlayer player = join(server, 0, 0, 3);
        RevuxorChickenEntity adult = spawn(ModEntities.REVUXOR_CHICKEN.get(), null);
        RevuxorChickenEntity mate = spawn(ModEntities.REVUXOR_CHICKEN.get(), null);
        BabyRevuxorChickenEntity baby = spawn(ModEntities.BABY_REVUXOR_CHICKEN.get(), null);
        // Vanilla wheat seeds neither tempt the adult nor feed it.
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.WHEAT_SEEDS));
        server.tickServer();
        assertNull(adult.getNavigation().getTarget());
        assertEquals(InteractionResult.PASS, player.interactOn(adult, MAIN_HAND));
        // Revuxor seeds tempt the adult three blocks away, but never the baby.
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.REVUXOR_SEEDS.get(), 4));
        server.tickServer();
        assertSame(player, adult.getNavigation().getTarget());
        assertNull(baby.getNavigation().getTarget());

        // The baby refuses seeds, and the adult eats once and then passes while in love. Only two
        // of the four seeds go, one for the adult and one for the mate.
        assertEquals(InteractionResult.PASS, player.interactOn(baby, MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS, player.interactOn(adult, MAIN_HAND));
        assertEquals(InteractionResult.PASS, player.interactOn(adult, MAIN_HAND));
        player.interactOn(mate, MAIN_HAND);
        assertEquals(2, player.getMainHandItem().getCount());
        // The bred baby appears on the 60th tick after the pair fall in love, not on the 59th.
        for (int i = 0; i < 59; i++) server.tickServer();
        assertEquals(1, level.getEntitiesOfClass(BabyRevuxorChickenEntity.class, ALL).size());
        server.tickServer();
        assertEquals(2, level.getEntitiesOfClass(BabyRevuxorChickenEntity.class, ALL).size());

        // A revuxor chicken and a vanilla chicken that are both in love do not breed. After 100
        // ticks there are still two babies, and the only plain Chicken is the vanilla one.
        Chicken vanilla = spawn(EntityType.CHICKEN, null);
        player.interactOn(adult, MAIN_HAND);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.WHEAT_SEEDS));
        player.interactOn(vanilla, MAIN_HAND);
        assertTrue(adult.isInLove() && vanilla.isInLove());
        for (int i = 0; i < 100; i++) server.tickServer();
        assertEquals(2, level.getEntitiesOfClass(BabyRevuxorChickenEntity.class, ALL).size());
        assertEquals(1, level.getEntitiesOfClass(Chicken.class, ALL, c -> c.getClass() == Chicken.class).size());
    }

    @Test
    void aBabyGrowsIntoAFreshAdultAtItsPlaceAndNeverEatsOrMates() {
        CompoundTag tag = new CompoundTag();
        // Age -1 is one tick from adulthood. X 3 and Health 1 check that the grown chicken keeps
        // the place but starts at 4 health instead.
        tag.putInt("Age", -1);
        tag.putDouble("X", 3);
        tag.putDouble("Health", 1);
        BabyRevuxorChickenEntity baby = spawn(ModEntities.BABY_REVUXOR_CHICKEN.get(), tag);
        RevuxorChickenEntity adult = spawn(ModEntities.REVUXOR_CHICKEN.get(), null);
        ServerPlayer player = join(server, 0, 0, 0);
        // Name, persistence and leash are set on the baby to check that they carry over; setInLove
        // on both shows that a baby in love still cannot mate.
        baby.setCustomName(Component.literal("Peep"));
        baby.setPersistenceRequired();
        baby.setLeashedTo(player, true);
        adult.setInLove(null);
        baby.setInLove(null);
        assertFalse(baby.isFood(new ItemStack(ModItems.REVUXOR_SEEDS.get())) || baby.canMate(adult));
        assertEquals(-1, baby.saveWithoutId(new CompoundTag()).getInt("Age"));

        // One tick grows the baby: it is removed, and a separate RevuxorChickenEntity replaces it.
        server.tickServer();
        assertTrue(baby.isRemoved());
        List<RevuxorChickenEntity> grown = level.getEntitiesOfClass(RevuxorChickenEntity.class, ALL, c -> c != adult);
        assertEquals(1, grown.size());
        RevuxorChickenEntity chicken = grown.get(0);
        assertEquals(RevuxorChickenEntity.class, chicken.getClass());
        assertEquals(3, chicken.getX());
        assertEquals(4, chicken.getHealth());
        assertFalse(chicken.isBaby());
        assertEquals("Peep", chicken.getCustomName().getString());
        assertTrue(chicken.isPersistenceRequired());
        assertSame(player, chicken.getLeashHolder());
    }

    @Test
    void deathDropsFollowTheRollsFireAndLooting() {
        ServerPlayer player = join(server, 0, 0, 2);
        // With rolls 2 then 1 and a bare hand, the drops are two raw chickens and one feather.
        assertEquals("[2 revuxor_chicken, 1 revuxor_feather]", kill(player, 0, ItemStack.EMPTY, 2, 1));
        // Fire Aspect, or a hen already burning for 100 ticks, turns the meat cooked; these rolls
        // give no feather.
        assertEquals("[1 cooked_revuxor_chicken]", kill(player, 0, weapon(Enchantments.FIRE_ASPECT, 1), 1, 0));
        assertEquals("[1 cooked_revuxor_chicken]", kill(player, 100, ItemStack.EMPTY, 1, 0));
        // Looting 5 gives no more than Looting 3 with the same zero rolls: three raw chickens each
        // time.
        assertEquals("[3 revuxor_chicken]", kill(player, 0, weapon(Enchantments.LOOTING, 3), 0, 0));
        assertEquals("[3 revuxor_chicken]", kill(player, 0, weapon(Enchantments.LOOTING, 5), 0, 0));
    }

    @Test
    void aSpawningChickenIsReplacedOnARollUnderFiveInAFullLevelOnly() {
        // A ServerLevelAccessor that is not the ServerLevel itself, to check that spawning through
        // it leaves the vanilla chicken alone even on roll 0.
        ServerLevelAccessor region = new ServerLevelAccessor() {
            public ServerLevel getLevel() { return level; }
            public RandomSource getRandom() { return level.random; }
            public boolean isClientSide() { return false; }
            public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
        };
        // Roll 5 keeps the vanilla chicken. Roll 4 in the level stops it from joining, and a
        // revuxor chicken takes its exact position and yaw.
        assertTrue(spawnChicken(level, 5));
        assertTrue(spawnChicken(region, 0));
        assertTrue(level.getEntitiesOfClass(RevuxorChickenEntity.class, ALL).isEmpty());
        assertFalse(spawnChicken(level, 4));
        RevuxorChickenEntity revuxor = level.getEntitiesOfClass(RevuxorChickenEntity.class, ALL).get(0);
        assertEquals(List.of(5.0, 64.0, 7.0, 90.0), List.of(revuxor.getX(), revuxor.getY(), revuxor.getZ(), (double) revuxor.getYRot()));
        // Three Chickens are counted: the two vanilla ones that were kept and the revuxor one. So
        // RevuxorChickenEntity counts as a Chicken.
        assertEquals(3, level.getEntitiesOfClass(Chicken.class, ALL).size());
    }

    @Test
    void aThrownEggHatchesBabiesWhereItLandsOneInEight() {
        // The player stands at a block centre and looks straight down over a stone column, so the
        // egg hits within the three ticks that throwEgg runs.
        ServerPlayer player = join(server, 0.5, 0, 0.5);
        player.setXRot(90);
        for (int y = -4; y < 0; y++) level.setBlock(new BlockPos(0, y, 0), Blocks.STONE.defaultBlockState(), 3);
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.REVUXOR_EGG.get(), 16));
        // Rolls 0 then 1 give a hatch and one baby, exactly where the egg landed, and the 16 eggs
        // become 15.
        RevuxorEggEntity egg = throwEgg(player, 0, 1);
        assertEquals(15, player.getMainHandItem().getCount());
        assertTrue(egg.isRemoved());
        BabyRevuxorChickenEntity baby = level.getEntitiesOfClass(BabyRevuxorChickenEntity.class, ALL).get(0);
        assertEquals(0, egg.position().distanceToSqr(baby.position()));
        // Roll 1 fails the 1-in-8 check, so no baby is added.
        throwEgg(player, 1);
        assertEquals(1, level.getEntitiesOfClass(BabyRevuxorChickenEntity.class, ALL).size());
        player.setGameMode(GameType.CREATIVE);
        // Rolls 0 and 0 hatch four, making five in all; in creative the stack stays at 14.
        throwEgg(player, 0, 0);
        assertEquals(5, level.getEntitiesOfClass(BabyRevuxorChickenEntity.class, ALL).size());
        assertEquals(14, player.getMainHandItem().getCount());
    }

    @Test
    void rawChickenFeedsTwoAndMayHungerWhileNoteggAndKulichNeedNoHunger() {
        ServerPlayer player = join(server, 0, 0, 0);
        player.getFoodData().setFoodLevel(10);
        // The two rolls sit on either side of the Hunger chance: the higher one avoids the effect
        // and the lower one gives it. Food goes from 10 to 12.
        eat(player, ModItems.RAW_REVUXOR_CHICKEN.get(), 1677722);
        assertEquals(12, player.getFoodData().getFoodLevel());
        assertFalse(player.hasEffect(MobEffects.HUNGER));
        eat(player, ModItems.RAW_REVUXOR_CHICKEN.get(), 1677721);
        assertTrue(player.hasEffect(MobEffects.HUNGER));

        // At full food the notegg and the null kulich can still be eaten, while cooked revuxor
        // chicken fails.
        player.getFoodData().setFoodLevel(20);
        assertEquals(InteractionResult.CONSUME, eat(player, ModItems.NOTEGG.get()));
        assertEquals(InteractionResult.CONSUME, eat(player, ModItems.NULL_KULICH.get()));
        assertEquals(InteractionResult.FAIL, eat(player, ModItems.COOKED_REVUXOR_CHICKEN.get()));
    }

    /**
     * The optional tag is loaded before the entity is added, so saved timers, Age, position and
     * health are in place before its first tick.
     */
    private <T extends Entity> T spawn(EntityType<T> type, CompoundTag tag) {
        T entity = type.create(level);
        if (tag != null) entity.load(tag);
        level.addFreshEntity(entity);
        return entity;
    }

    /**
     * A stack prints as, for example, "1 item.thebrokeneaster.revuxor_egg", so stripping the
     * prefix gives "[1 revuxor_egg]".
     */
    private String drops() {
        return level.getEntitiesOfClass(ItemEntity.class, ALL).stream().map(ItemEntity::getItem).toList()
                .toString().replace("item.thebrokeneaster.", "");
    }

    /**
     * A diamond enchanted at the given level, with the enchantment looked up in the level's
     * registry, used as the killing weapon.
     */
    private ItemStack weapon(ResourceKey<Enchantment> enchantment, int lvl) {
        ItemStack stack = new ItemStack(Items.DIAMOND);
        stack.enchant(level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), lvl);
        return stack;
    }

    /**
     * Earlier drops are cleared first, so each call reports only this hen's loot. The rolls are
     * queued just before the 10-damage killing blow.
     */
    private String kill(ServerPlayer killer, int fireTicks, ItemStack weapon, Integer... r) {
        level.getEntitiesOfClass(ItemEntity.class, ALL).forEach(Entity::discard);
        RevuxorChickenEntity hen = spawn(ModEntities.REVUXOR_CHICKEN.get(), null);
        hen.setRemainingFireTicks(fireTicks);
        killer.setItemInHand(MAIN_HAND, weapon);
        rolls.addAll(List.of(r));
        hen.hurt(level.damageSources().playerAttack(killer), 10);
        return drops();
    }

    /** Finalizes a chicken's spawn through the host with the given roll; true if it then joins the level. */
    private boolean spawnChicken(ServerLevelAccessor accessor, int roll) {
        Chicken chicken = EntityType.CHICKEN.create(level);
        chicken.moveTo(5, 64, 7, 90, 0);
        // The roll is queued before finalizeMobSpawn, the call during which the replacement is
        // decided.
        rolls.add(roll);
        EventHooks.finalizeMobSpawn(chicken, accessor, new DifficultyInstance(), MobSpawnType.NATURAL, null);
        return level.addFreshEntity(chicken);
    }

    private RevuxorEggEntity throwEgg(ServerPlayer player, Integer... r) {
        // Calls the held item's use directly; the egg it spawns must leave at exactly -1.5
        // vertical velocity.
        player.getMainHandItem().getItem().use(level, player, MAIN_HAND);
        RevuxorEggEntity egg = level.getEntitiesOfClass(RevuxorEggEntity.class, ALL).get(0);
        assertEquals(-1.5, egg.getDeltaMovement().y(), 1e-6);
        // Rolls are queued only after the throw, so they are left for the hit.
        rolls.addAll(List.of(r));
        for (int i = 0; i < 3; i++) server.tickServer();
        return egg;
    }

    /**
     * finishUsingItem is called only when use returns CONSUME, and the rolls are queued in between
     * so they reach the eating effects.
     */
    private InteractionResult eat(ServerPlayer player, Item item, Integer... r) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(MAIN_HAND, stack);
        InteractionResult result = item.use(level, player, MAIN_HAND).getResult();
        rolls.addAll(List.of(r));
        if (result == InteractionResult.CONSUME) item.finishUsingItem(stack, level, player);
        return result;
    }
}
