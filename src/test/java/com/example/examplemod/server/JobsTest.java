/*
 * Runs the server logic end to end. Each test starts a server in a fresh temporary world with two
 * players, Alice and Bob, then drives it with console or player commands, posted Forge events and
 * presses on the open screen's widgets. Assertions read manager state, ClientData fields and the
 * chat lines collected on the players and the console. Blocks and items registered statically
 * under other mods' ids let code that looks up those ids find them.
 */
package com.example.examplemod.server;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.*;
import com.example.examplemod.client.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class JobsTest {
    /**
     * Built with null properties; they only need to exist and to be registered under the ids
     * below, and tests compare them by identity.
     */
    static final Block CASHIER = new Block(null), PASS_READER = new Block(null), ATM = new Block(null);
    static final Item BANDAGE = new Item(null), DEFIBRILLATOR = new Item(null);
    static final BlockPos POS = new BlockPos(1, 2, 3);
    /**
     * JUnit gives each test its own empty directory, which start() and any restart use as the
     * world folder.
     */
    @TempDir
    Path world;
    MinecraftServer server;
    ServerPlayer alice, bob;

    static {
        // Registered once before any test runs, so every test sees the same five entries.
        ForgeRegistries.BLOCKS.register("hospitals:epos_cashier_system", CASHIER);
        ForgeRegistries.BLOCKS.register("kuronomy:block_pass_reader", PASS_READER);
        ForgeRegistries.BLOCKS.register("bank:atm", ATM);
        ForgeRegistries.ITEMS.register("marbledsfirstaid:bandage", BANDAGE);
        ForgeRegistries.ITEMS.register("marbledsfirstaid:defibrillator", DEFIBRILLATOR);
    }

    @BeforeEach
    void start() throws Exception {
        // Runs before every test, so both players are always online; tests that check persistence
        // call start again on the same folder.
        server = MinecraftServer.start(world);
        alice = server.join("Alice");
        bob = server.join("Bob");
    }

    int run(ServerPlayer player, String command) {
        // A null player runs the command from the server's own source, which the tests use for
        // admin commands. The int returned is the command's own result, e.g. 0 for a refused hire
        // or the recipient count from modcall.
        return server.m_129892_().m_230957_(player == null ? server.m_129893_() : player.m_20203_(), command);
    }

    static String last(List<String> messages) {
        // Only the newest line is checked, with each section sign and the character after it
        // removed, e.g. "§aFirma §eWerft" becomes "Firma Werft"; an empty list throws.
        return messages.get(messages.size() - 1).replaceAll("§.", "");
    }

    static boolean post(Object event) {
        // Returns whether a handler cancelled the event, which is how tests see that chat, a click
        // or damage was blocked.
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static ItemStack hold(ServerPlayer player, ItemStack stack) {
        // Puts the stack into inventory slot 0, which the tests treat as the main hand, and
        // returns the same stack so later asserts can watch its count.
        player.m_150109_().f_35974_.set(0, stack);
        return stack;
    }

    void ticks(int count) {
        // One call per tick, e.g. 6000 calls are five minutes at 20 ticks a second, as the coma
        // tests count.
        for (int i = 0; i < count; i++) server.tick();
    }

    boolean rightClick(Block block) {
        // The block is placed at POS in Alice's level first, so handlers find the right block
        // there when the click arrives.
        alice.m_9236_().m_7731_(POS, block.m_49966_(), 3);
        return post(new PlayerInteractEvent.RightClickBlock(alice, InteractionHand.MAIN_HAND, POS));
    }

    void interact() {
        // Alice uses her main hand on Bob; tests change what she holds, whether she crouches and
        // her job before each call.
        post(new PlayerInteractEvent.EntityInteract(alice, InteractionHand.MAIN_HAND, bob));
    }

    static Object widget(int index) {
        // Reads from the screen last set on the Minecraft instance, in the order that screen added
        // its widgets; with no open screen this fails.
        return Minecraft.m_91087_().f_91080_.widgets.get(index);
    }

    static void type(int index, String text) {
        ((EditBox) widget(index)).m_94144_(text);
    }

    static void press(int index) {
        ((Button) widget(index)).m_5691_();
    }

    @Test
    void startLoadsManagersFromDataFolder() throws Exception {
        // writeString creates no folders, so dorf4_data must already exist from the start in
        // start(); balance 5 is the value that must come back.
        Files.writeString(world.resolve("dorf4_data/companies.json"), "{\"Werft\":{\"name\":\"Werft\",\"balance\":5}}");
        server = MinecraftServer.start(world);
        assertEquals(5, CompanyManager.getCompany("Werft").balance);
    }

    @Test
    void stopSavesForRestart() throws Exception {
        // Renaming a character and placing a GELDPRESSER put data into two managers, which stop
        // has to write out.
        run(null, "dorf4admin char rename Alice Max Muster");
        post(new BlockEvent.EntityPlaceEvent(alice.m_9236_(), POS, ExampleMod.GELDPRESSER.get().m_49966_(), alice));
        server.stop();
        // The static counter is reset by hand, so the later 1 can only come from data loaded on
        // restart.
        BankTycoonManager.geldpresserCount = 0;
        server = MinecraftServer.start(world);
        assertEquals("Max Muster", CharacterManager.getCharacter(alice.m_20148_()).getFullName());
        assertEquals(1, BankTycoonManager.geldpresserCount);
    }

    @Test
    void tickKillsAfterFiveMinutesUnconscious() {
        ComaManager.setComa(alice, true, "x");
        // After 5999 ticks health is still 20; the 6000th tick kills, five minutes at 20 ticks a
        // second.
        ticks(5999);
        assertEquals(20, alice.m_21223_());
        ticks(1);
        assertEquals(0, alice.m_21223_());
    }

    @Test
    void loginOpensCharacterCreationAndSyncs() {
        // The screen is cleared first; after 140 ticks a character screen is open whose boxes 0 to
        // 2 and button 3 create Bob's character and IBAN.
        Minecraft.m_91087_().m_91152_(null);
        ticks(140);
        type(0, "Erika");
        type(1, "Muster");
        type(2, "30");
        press(3);
        assertEquals("Erika Muster", CharacterManager.getCharacter(bob.m_20148_()).getFullName());
        assertNotNull(IbanManager.getIban(bob.m_20148_()));
        EconomyService.addBalance(alice, 7);
        ComaManager.setComa(alice, true, "x");
        // Alice logs in while in coma: her balance of 7 must reach ClientData, and ten ticks later
        // she is dead with the coma cleared on server and client.
        post(new PlayerEvent.PlayerLoggedInEvent(alice));
        assertEquals(7, ClientData.balance);
        ticks(10);
        assertEquals(0, alice.m_21223_());
        assertFalse(ComaManager.isInComa(alice) || ClientData.coma);
    }

    @Test
    void chatAndRespawnWhileUnconscious() {
        // Chat passes while Alice is conscious, is cancelled during coma, and respawning ends the
        // coma.
        assertFalse(post(new ServerChatEvent(alice)));
        ComaManager.setComa(alice, true, "x");
        assertTrue(post(new ServerChatEvent(alice)));
        post(new PlayerEvent.PlayerRespawnEvent(alice));
        assertFalse(ComaManager.isInComa(alice));
    }

    @Test
    void deathCloneKeepsFirstJoin() {
        alice.getPersistentData().m_128379_("dorf4mod_first_join", true);
        // The second argument is the player whose data must carry over, here with the death flag
        // set, so the first-join tag must appear on bob.
        post(new PlayerEvent.Clone(bob, alice, true));
        assertTrue(bob.getPersistentData().m_128471_("dorf4mod_first_join"));
    }

    @Test
    void craftedSimCardsGetDistinctNumbers() {
        ItemStack first = new ItemStack(ExampleMod.SIM_CARD.get()), second = new ItemStack(ExampleMod.SIM_CARD.get());
        post(new PlayerEvent.ItemCraftedEvent(alice, first));
        post(new PlayerEvent.ItemCraftedEvent(alice, second));
        // Each craft event stamps its stack with a number, and the two numbers must differ.
        assertNotEquals(PhoneData.getSimCardNumber(first), PhoneData.getSimCardNumber(second));
    }

    @Test
    void simInsertAndRemove() {
        // From the console, with no player, insert gives 0.
        assertEquals(0, run(null, "dorf4sim insert"));
        ItemStack card = hold(alice, new ItemStack(ExampleMod.SIM_CARD.get(), 2));
        PhoneData.setSimCardNumber(card, "0176123");
        run(alice, "dorf4sim insert");
        // The second insert is refused because a SIM is already in, so the stack of two drops to
        // 1, not 0.
        run(alice, "dorf4sim insert");
        assertEquals(1, card.m_41613_());
        run(alice, "dorf4sim remove");
        // Slot 0 still holds the remaining card, so the removed card goes to slot 1.
        assertEquals("0176123", PhoneData.getSimCardNumber(alice.m_150109_().f_35974_.get(1)));
    }

    @Test
    void jobInfoListSetAndSuggestions() {
        // Only ids starting with p are suggested, in lowercase; the next command's "Polizei" must
        // still be accepted.
        assertEquals(List.of("polizei"), server.m_129892_().m_82094_().getCompletionSuggestions("dorf4job set Alice p", server.m_129893_()));
        run(null, "dorf4job set Alice Polizei");
        assertEquals("polizei", ClientData.job);
        run(null, "dorf4job list");
        // The list shows the job's display name, Polizei, not its lowercase id.
        assertEquals("Alice: Polizei", last(server.consoleMessages));
        run(alice, "dorf4job info");
        assertEquals("Beruf: Polizei", last(alice.messages));
    }

    @Test
    void acceptJobTakesInviteFromBoss() {
        run(null, "dorf4job set Alice polizei");
        // A plain polizei member is refused with 0; as rettungsdienst boss the invite goes out,
        // and Bob's acceptjob gives him that job.
        assertEquals(0, run(alice, "firma einstellen Bob"));
        run(null, "dorf4job set Alice rettungsdienst chef");
        run(alice, "firma einstellen Bob");
        assertEquals(1, run(bob, "acceptjob"));
        assertEquals(PlayerJob.RETTUNGSDIENST, JobManager.getJob(bob.m_20148_()));
    }

    @Test
    void bankShowsBalanceToOperators() {
        EconomyService.addBalance(alice, 1234.5);
        run(null, "dorf4bank Alice");
        // 1234.5 is shown as 1.234,50 € with German grouping and decimal comma; a player without
        // rights gets 0.
        assertEquals("Alice: 1.234,50 €", last(server.consoleMessages));
        assertEquals(0, run(alice, "dorf4bank"));
    }

    @Test
    void adminCharactersReviveAndCompanies() {
        run(null, "dorf4admin char rename Bob Erika Muster");
        run(null, "dorf4admin char list");
        // Bob is online, so the listing line shows the new name after an arrow and an online
        // marker.
        assertEquals("Bob → Erika Muster (online)", last(server.consoleMessages));
        IbanManager.createIban(bob.m_20148_());
        run(null, "dorf4admin char delete Bob");
        // An IBAN is created first to show that deleting a character also deletes the IBAN.
        assertFalse(CharacterManager.hasCharacter(bob.m_20148_()) || IbanManager.getIban(bob.m_20148_()) != null);
        // A blank first-name box must make character creation fail and report it to Bob.
        type(0, " ");
        type(2, "30");
        press(3);
        assertEquals("Charakter konnte nicht erstellt werden!", last(bob.messages));
        // The company zentralbank must not be deletable, so the command gives 0.
        assertEquals(0, run(null, "dorf4admin company delete zentralbank"));
    }

    @Test
    void contractsAreListedForBothParties() {
        run(alice, "vertrag erstellen Bob Miete 500 Euro");
        run(bob, "vertrag liste");
        // Alice creates the contract and Bob lists it, so the listing covers the receiving party.
        assertEquals("Alice → Bob: Miete 500 Euro", last(bob.messages));
    }

    @Test
    void modcallReachesModerators() {
        // Only Bob is given level 2, so the result 1 means Alice, the caller, was not counted.
        bob.permissionLevel = 2;
        assertEquals(1, run(alice, "modcall Hilfe"));
        assertEquals("[Modcall] Alice: Hilfe", last(bob.messages));
    }

    @Test
    void bankterminalBooksAndApprovesGeldpresser() {
        // A booking of -20.5 must be allowed to take the balance below zero.
        run(null, "bankterminal buchen Alice -20.5");
        assertEquals(-20.5, EconomyService.getBalance(alice));
        // Alice uses the pass reader before the approval, which then gives 1 and puts a
        // GELDPRESSER item in her slot 0.
        rightClick(PASS_READER);
        assertEquals(1, run(null, "bankterminal genehmigen Alice"));
        assertSame(ExampleMod.GELDPRESSER_ITEM.get(), alice.m_150109_().f_35974_.get(0).m_41720_());
    }

    @Test
    void cashierSetupPaymentAndBreakingUnlinks() {
        // A right-click on the ATM must come back cancelled.
        assertTrue(rightClick(ATM));
        post(new BlockEvent.EntityPlaceEvent(alice.m_9236_(), POS, CASHIER.m_49966_(), alice));
        // Pressing widget 0 on the screen that placing the cashier opened sets it up; payments
        // then go to Zentralbank.
        press(0);
        hold(alice, new ItemStack(ExampleMod.CREDIT_CARD.get()));
        EconomyService.addBalance(alice, 10);
        rightClick(CASHIER);
        // With a balance of 10, a payment of 11 must fail; the next payment of 4 leaves 6 for
        // Alice and 4 for Zentralbank.
        type(0, "11");
        press(1);
        rightClick(CASHIER);
        type(0, "4");
        press(1);
        assertEquals(6, ClientData.balance);
        assertEquals(4, CompanyManager.getCompany("Zentralbank").balance);
        // Breaking the cashier unlinks it, and breaking the GELDPRESSER must leave the counter at
        // 0.
        post(new BlockEvent.BreakEvent(alice.m_9236_(), POS, CASHIER.m_49966_()));
        post(new BlockEvent.BreakEvent(alice.m_9236_(), POS, ExampleMod.GELDPRESSER.get().m_49966_()));
        assertEquals(0, BankTycoonManager.geldpresserCount);
        rightClick(CASHIER);
        // rightClick places a fresh cashier at POS, but that spot must no longer count as linked.
        assertEquals("Dieses Kassensystem ist nicht mit einer Firma verknüpft!", last(alice.messages));
    }

    @Test
    void fatalDamageGivesComaThatOnlyBypassDamagePierces() {
        // 25 damage against 20 health would kill, so coma starts with cause death.attack.fall;
        // after that, plain damage is cancelled and only damage tagged bypasses_invulnerability
        // gets through.
        post(new LivingDamageEvent(alice, new DamageSource("fall", List.of()), 25));
        assertEquals("death.attack.fall", ComaManager.getCause(alice));
        assertTrue(post(new LivingDamageEvent(alice, new DamageSource("fall", List.of()), 5)));
        assertFalse(post(new LivingDamageEvent(alice, new DamageSource("x", List.of("minecraft:bypasses_invulnerability")), 5)));
    }

    @Test
    void deathTakesCharacterIbanPositiveBalanceAndInventory() {
        run(null, "dorf4admin char rename Alice Max Muster");
        IbanManager.createIban(alice.m_20148_());
        EconomyService.addBalance(alice, 250);
        EconomyService.addBalance(bob, -50);
        hold(alice, new ItemStack(BANDAGE));
        // Alice loses her character, her IBAN, her positive 250 and her inventory, while Bob's
        // negative -50 stays after death.
        post(new LivingDeathEvent(alice));
        post(new LivingDeathEvent(bob));
        assertFalse(CharacterManager.hasCharacter(alice.m_20148_()) || IbanManager.getIban(alice.m_20148_()) != null);
        assertEquals(0, EconomyService.getBalance(alice));
        assertEquals(-50, EconomyService.getBalance(bob));
        assertTrue(alice.m_150109_().f_35974_.get(0).m_41619_());
    }

    @Test
    void dnaScanOnlyForPolice() {
        hold(alice, new ItemStack(ExampleMod.DNA_STAB.get()));
        run(null, "dorf4job set Alice polizei");
        interact();
        // As police, Alice scans Bob, who has no character, and gets the placeholder text.
        assertEquals("[DNA-Scan] MC-Name: Bob | Charakter: (Kein Charakter)", last(alice.messages));
    }

    @Test
    void firstAidNeedsSneakMedicAndItemForCause() {
        // Three refusals come in order: not crouching, not a medic, wrong item for this cause.
        // Only a crouching rettungsdienst member with the bandage heals Bob to 10 and uses up the
        // bandage.
        ComaManager.setComa(bob, true, "Bob fall in fire");
        ItemStack bandage = hold(alice, new ItemStack(BANDAGE));
        interact();
        assertTrue(last(alice.messages).startsWith("Du musst dich hinhocken"));
        alice.crouching = true;
        interact();
        assertTrue(last(alice.messages).startsWith("Du weißt nicht"));
        run(null, "dorf4job set Alice rettungsdienst");
        hold(alice, new ItemStack(DEFIBRILLATOR));
        interact();
        assertTrue(last(alice.messages).endsWith("Schmerzmittel / Bandage"));
        hold(alice, bandage);
        interact();
        assertEquals(10, bob.m_21223_());
        assertTrue(bandage.m_41619_());
    }
}
