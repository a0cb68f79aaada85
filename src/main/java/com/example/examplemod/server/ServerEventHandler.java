/*
 * Connects the mod's server-side gameplay to Forge events. At server start it creates a
 * "dorf4_data" folder inside the world directory and passes it to the file-backed managers, and at
 * server stop it asks them to shut down or save. The tick, login, chat, respawn, damage, death and
 * entity-interaction handlers share the coma state kept in ComaManager: lethal damage puts a
 * player into a coma instead of killing them, first aid or an admin revive ends it, and a real
 * death wipes character, bank account, balance and inventory and runs a ban command. Command
 * registration adds SIM, job, bank and admin commands next to those of other command classes.
 * Block click, place and break handlers route cashier, pass reader and ATM blocks to banking
 * logic, and keep the cashier registry and a money-press counter up to date.
 */
package com.example.examplemod.server;

import com.example.examplemod.DnaStabItem;
import com.example.examplemod.ExampleMod;
import com.example.examplemod.PhoneData;
import com.example.examplemod.network.NetworkHandler;
import com.example.examplemod.network.packet.OpenCashierPaymentPacket;
import com.example.examplemod.network.packet.OpenCashierSetupPacket;
import com.example.examplemod.network.packet.OpenCharacterCreationPacket;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "dorf4mod")
public class ServerEventHandler {


    /**
     * Runs after the server has fully started, when the world directory is known, and sets up
     * every manager before players can join and trigger the handlers below.
     */
    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        // The folder is resolved under the world's root directory returned by the server's level
        // resource lookup, so each world keeps its own "dorf4_data" files, and every file-backed
        // manager below shares this one folder.
        File dataDir = new File(event.getServer().m_129843_(LevelResource.f_78182_).toFile(), "dorf4_data");
        // mkdirs also creates missing parent folders; its boolean result is not checked here, so a
        // failed creation is not reported by this method.
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        // Managers that take dataDir read their stored state from it. EconomyService takes no
        // argument, while SalaryService and ContractService receive the server object instead of
        // the folder.
        SimManager.init(dataDir);
        MessageManager.init(dataDir);
        JobManager.init(dataDir);
        EconomyService.init();
        SalaryService.init(event.getServer());
        ContractManager.init(dataDir);
        ContractService.init(event.getServer());
        PoliceDatabase.init(dataDir);
        FireDatabase.init(dataDir);
        CharacterManager.init(dataDir);
        IbanManager.init(dataDir);
        CompanyManager.init(dataDir);
        ImmobilienManager.init(dataDir);
        BankTycoonManager.init(dataDir);
        // The cashier registry loaded here is read by onRightClickBlock through getCompany and
        // updated by onBlockBreak through removeCashier, both keyed by block position and
        // dimension.
        CashierManager.init(dataDir); // Kassensysteme laden
    }

    /**
     * Mirrors the start sequence, but some managers are closed with shutdown and others with save.
     * EconomyService, SalaryService and ContractService get no call here, and CashierManager is
     * closed before BankTycoonManager, which is the reverse of their start order.
     */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        SimManager.shutdown();
        MessageManager.shutdown();
        JobManager.shutdown();
        // ContractManager, ImmobilienManager and BankTycoonManager are persisted through save
        // rather than shutdown.
        ContractManager.save();
        PoliceDatabase.shutdown();
        FireDatabase.shutdown();
        CharacterManager.shutdown();
        IbanManager.shutdown();
        CompanyManager.shutdown();
        ImmobilienManager.save();
        CashierManager.shutdown(); // Server-Stop-Speichern
        // BankTycoonManager.save runs last, after the money-press counter has received its final
        // changes from the place and break handlers.
        BankTycoonManager.save();
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires in both the START and END phase of each tick; checking for END
        // runs this logic once per tick, after the world has been updated.
        if (event.phase == TickEvent.Phase.END) {
            // CallManager gets the server object itself and does its own lookup of players.
            CallManager.tick(event.getServer());
            
            // Prüfe Koma-Status für alle online Spieler
            for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
                // Runs every tick for every online player, so the work grows with the player
                // count; whether anything changes is decided inside ComaManager.
                ComaManager.checkComaState(player);
            }
        }
    }

    // --- PLAYER LOGIN HANDLING ---

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The login event carries a general player type; the pattern match limits the handler to
        // server players and binds the variable used throughout.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Job synchronisieren und Kontostand senden
            JobService.syncJob(player);
            // Job and balance are sent before the coma check, so the client gets both in either
            // branch below.
            PhoneService.syncBankBalance(player);

            // Wer bewusstlos ausgeloggt hat, stirbt im Koma; danach endet es
            if (ComaManager.isInComa(player)) {
                // Spieler nach 10 Ticks töten
                player.m_20194_().m_6937_(new TickTask(player.m_20194_().m_129921_() + 10, () -> {
                    // The coma flag is cleared right after the kill inside the same task, so a
                    // player who logs in again later is no longer treated as comatose and is not
                    // killed a second time.
                    player.m_6074_();
                    ComaManager.setComa(player, false, null);
                }));
            } else {
                // Only players who are not in a coma get syncComaStatus; the coma branch instead
                // ends by clearing the flag through setComa.
                ComaManager.syncComaStatus(player);
            }

            // 7-Sekunden-Delay (140 Ticks) für Charaktererstellungs-UI
            if (!CharacterManager.hasCharacter(player.m_20148_())) {
                // 140 ticks are seven seconds at the usual twenty ticks per second. hasCharacter
                // is checked at login and not again when the task runs, so the creation screen is
                // sent even if a character was created during those 140 ticks.
                player.m_20194_().m_6937_(new TickTask(player.m_20194_().m_129921_() + 140, () -> {
                    NetworkHandler.sendToPlayer(player, new OpenCharacterCreationPacket());
                }));
            }
        }
    }

    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        // Cancelling the chat event stops the message from being broadcast; only the sender gets
        // the red notice.
        if (ComaManager.isInComa(event.getPlayer())) {
            event.setCanceled(true);
            event.getPlayer().m_213846_(Component.m_237113_("§cDu bist bewusstlos und kannst nicht sprechen!"));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // Every respawn clears the coma with a null cause, whatever state the player was in, so
        // the new life never starts comatose.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Koma beim Respawn/Wiederbelebung zwangsläufig beenden
            ComaManager.setComa(player, false, null);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only the death case is handled; in it the "dorf4mod_first_join" flag is copied by hand
        // from the old entity's persistent data to the new one.
        if (event.isWasDeath()) {
            CompoundTag original = event.getOriginal().getPersistentData();
            CompoundTag clone = event.getEntity().getPersistentData();

            // The flag is copied only if the old entity has the key, so a player without it gets
            // no entry on the new entity either.
            if (original.m_128441_("dorf4mod_first_join")) {
                clone.m_128379_("dorf4mod_first_join", original.m_128471_("dorf4mod_first_join"));
            }
        }
    }

    // --- AUTOGENERATE RANDOM PHONE NUMBER ON CRAFT ---

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        // The crafted result stack is changed directly, so the number is written into the stack
        // the player receives from this craft.
        ItemStack stack = event.getCrafting();

        // If the player crafted a Fresh SIM Card
        if (stack.m_41720_() == ExampleMod.SIM_CARD.get()) {
            // Each SIM card craft asks SimManager for a new number before it is stored on the item
            // through PhoneData.
            String number = SimManager.generateNumber();
            PhoneData.setSimCardNumber(stack, number);
        }
    }

    // --- COMMANDS ---

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {

        // Registriere Vertragsmanagement-Command
        ContractCommand.register(event.getDispatcher());

        // Registriere Firmenverwaltung
        FirmaCommand.register(event.getDispatcher());

        // Registriere Mod-Konsolenbefehle
        ModcallCommand.register(event.getDispatcher());

        // Registriere manuelle Bankenverwaltung
        BankTerminalCommand.register(event.getDispatcher());

        // /dorf4sim insert|remove
        event.getDispatcher().register(
                Commands.m_82127_("dorf4sim")
                        .then(Commands.m_82127_("insert")
                                .executes(ctx -> {
                                    // m_81375_ throws when the command source is not a player, for
                                    // example the console; the catch turns that into the
                                    // translated player-only error and result 0, so the SIM logic
                                    // only ever receives a real player.
                                    ServerPlayer player;
                                    try {
                                        player = ctx.getSource().m_81375_();
                                    } catch (Exception e) {
                                        ctx.getSource().m_81352_(Component.m_237115_("message.dorf4mod.sim.player_only"));
                                        return 0;
                                    }
                                    // PhoneSimService does the actual work; the command returns 1
                                    // whatever insertSim does, because its outcome is not checked
                                    // here.
                                    PhoneSimService.insertSim(player);
                                    return 1;
                                }))

                        .then(Commands.m_82127_("remove")
                                .executes(ctx -> {
                                    // Same player-only guard as the insert branch, with the same
                                    // translation key.
                                    ServerPlayer player;
                                    try {
                                        player = ctx.getSource().m_81375_();
                                    } catch (Exception e) {
                                        ctx.getSource().m_81352_(Component.m_237115_("message.dorf4mod.sim.player_only"));
                                        return 0;
                                    }
                                    // As with insert, the result of removeSim is not checked and
                                    // the command always reports 1 once a player was found.
                                    PhoneSimService.removeSim(player);
                                    return 1;
                                }))
        );

        // /dorf4job — Berufsverwaltung
        event.getDispatcher().register(
                Commands.m_82127_("dorf4job")
                        // /dorf4job info (für Spieler)
                        .then(Commands.m_82127_("info")
                                .executes(ctx -> {
                                    // This guard reuses the "sim.player_only" message key from the
                                    // SIM command for job info.
                                    ServerPlayer player;
                                    try {
                                        player = ctx.getSource().m_81375_();
                                    } catch (Exception e) {
                                        ctx.getSource().m_81352_(Component.m_237115_("message.dorf4mod.sim.player_only"));
                                        return 0;
                                    }

                                    // The job is read from JobManager by UUID, not from any data
                                    // stored on the player entity.
                                    PlayerJob job = JobManager.getJob(player.m_20148_());
                                    // getString resolves the job translation on the server and
                                    // embeds it in a literal text, whereas the list and set
                                    // commands send the translatable component itself to the
                                    // client.
                                    ctx.getSource().m_288197_(() -> Component.m_237113_("§bBeruf: §f" + Component.m_237115_("job.dorf4mod." + job.getId()).getString()), false);
                                    return 1;
                                }))

                        // /dorf4job list — OPs only
                        .then(Commands.m_82127_("list")
                                .requires(source -> source.m_6761_(2))
                                .executes(ctx -> {
                                    // any records whether at least one online player was listed,
                                    // so the empty message appears only when nothing was printed.
                                    // Offline players and players with PlayerJob.NONE are never
                                    // listed.
                                    boolean any = false;
                                    for (ServerPlayer online : ctx.getSource().m_81377_().m_6846_().m_11314_()) {
                                        PlayerJob job = JobManager.getJob(online.m_20148_());
                                        if (job != PlayerJob.NONE) {
                                            any = true;
                                            // The false flag keeps each entry out of the feedback
                                            // broadcast to other operators, since this command
                                            // only reads data.
                                            ctx.getSource().m_288197_(() -> Component.m_237110_(
                                                    "message.dorf4mod.job.list_entry",
                                                    online.m_36316_().getName(),
                                                    Component.m_237115_("job.dorf4mod." + job.getId())), false);
                                        }
                                    }
                                    if (!any) {
                                        ctx.getSource().m_288197_(() -> Component.m_237115_("message.dorf4mod.job.list_empty"), false);
                                    }
                                    return 1;
                                }))

                        // /dorf4job set — OPs only
                        .then(Commands.m_82127_("set")
                                .requires(source -> source.m_6761_(2))
                                .then(Commands.m_82129_("spieler", EntityArgument.m_91466_())
                                        // Job ändern ohne Rang
                                        .then(Commands.m_82129_("beruf", StringArgumentType.word())
                                                .suggests((ctx, builder) -> {
                                                    // Suggestions come from JobManager's configured IDs
                                                    // at the time of typing, but the word argument
                                                    // accepts any single word when the command runs.
                                                    List<String> ids = JobManager.getConfiguredJobIds();
                                                    return SharedSuggestionProvider.m_82967_(ids.toArray(new String[0]), builder);
                                                })
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
                                                    // fromId turns the typed word into a PlayerJob; what
                                                    // an unknown ID yields is decided by
                                                    // PlayerJob.fromId.
                                                    PlayerJob job = PlayerJob.fromId(StringArgumentType.getString(ctx, "beruf"));
                                                    // The form without a role always sets the player as
                                                    // a non-boss.
                                                    JobService.setJob(target, job, false);
                                                    // true broadcasts the change to other operators,
                                                    // unlike the read-only job commands.
                                                    ctx.getSource().m_288197_(() -> Component.m_237110_(
                                                            "message.dorf4mod.job.set",
                                                            target.m_36316_().getName(),
                                                            Component.m_237115_("job.dorf4mod." + job.getId())), true);
                                                    return 1;
                                                })

                                        // Job ändern mit gleichzeitiger Rangvergabe
                                        .then(Commands.m_82129_("rolle", StringArgumentType.word())
                                                .suggests((ctx, builder) -> SharedSuggestionProvider.m_82967_(new String[]{"chef", "mitarbeiter"}, builder))
                                                .executes(ctx -> {
                                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
                                                    PlayerJob job = PlayerJob.fromId(StringArgumentType.getString(ctx, "beruf"));
                                                    // Only "chef" in any letter case makes the player
                                                    // boss; every other word counts as employee. For
                                                    // example "CHEF" gives isBoss true, while "boss" or
                                                    // a misspelled "mitarbeiter" gives false.
                                                    boolean isBoss = StringArgumentType.getString(ctx, "rolle").equalsIgnoreCase("chef");
                                                    JobService.setJob(target, job, isBoss);
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_(
                                                            "§aJob für " + target.m_36316_().getName() + " auf " + Component.m_237115_("job.dorf4mod." + job.getId()).getString() +
                                                                    (isBoss ? " (Chef)" : " (Mitarbeiter)") + " gesetzt!"), true);
                                                    return 1;
                                                }))
                                ))));

        // /acceptjob — akzeptiert Job-Einladung
        event.getDispatcher().register(
                Commands.m_82127_("acceptjob")
                        .executes(ctx -> {
                            // Unlike the other player-only commands, a non-player source gets
                            // result 0 with no error message.
                            ServerPlayer player;
                            try {
                                player = ctx.getSource().m_81375_();
                            } catch (Exception e) {
                                return 0;
                            }

                            // PlayerJob.NONE is the marker for no pending invite.
                            PlayerJob invite = JobManager.getPendingInvite(player.m_20148_());
                            if (invite == PlayerJob.NONE) {
                                ctx.getSource().m_81352_(Component.m_237113_("§cDu hast keine offene Job-Einladung!"));
                                return 0;
                            }

                            // The job is set before the invite is cleared, and an accepted invite
                            // always makes the player a non-boss member.
                            JobService.setJob(player, invite, false);
                            JobManager.clearPendingInvite(player.m_20148_());

                            // invite is never reassigned after the NONE check, so the feedback
                            // lambda can capture it directly.
                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aDu bist nun " + Component.m_237115_("job.dorf4mod." + invite.getId()).getString() + "!"), false);
                            return 1;
                        })
        );

        // /dorf4bank — Kontostand anzeigen (OP kann beliebigen Spieler prüfen)
        event.getDispatcher().register(
                Commands.m_82127_("dorf4bank")
                        .requires(source -> source.m_6761_(2)) // OP erforderlich
                        // /dorf4bank <spieler> — OP prüft anderen Spieler
                        .then(Commands.m_82129_("spieler", EntityArgument.m_91466_())
                                .executes(ctx -> {
                                    // The argument must resolve to exactly one online player;
                                    // otherwise the command fails before this line and shows the
                                    // argument's own error.
                                    ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
                                    // The balance is a double and is shown only through
                                    // EconomyService.formatBalance; nothing is changed.
                                    double balance = EconomyService.getBalance(target);
                                    ctx.getSource().m_288197_(() -> Component.m_237113_(
                                            "§b" + target.m_36316_().getName() + "§f: §e" + EconomyService.formatBalance(balance)), false);
                                    return 1;
                                }))
                        // /dorf4bank — Kontostand der eigenen Spielerbank anzeigen
                        .executes(ctx -> {
                            // The OP requirement on the root node also covers this form without
                            // arguments, so players below permission level 2 cannot view their own
                            // balance with this command.
                            ServerPlayer player;
                            try {
                                player = ctx.getSource().m_81375_();
                            } catch (Exception e) {
                                // This error is a fixed German text, not a translation key like
                                // the one used by the SIM and job commands.
                                ctx.getSource().m_81352_(Component.m_237113_("Nur für Spieler."));
                                return 0;
                            }
                            double balance = EconomyService.getBalance(player);
                            ctx.getSource().m_288197_(() -> Component.m_237113_(
                                    "§bDein Kontostand: §e" + EconomyService.formatBalance(balance)), false);
                            return 1;
                        })
        );

        // /dorf4admin — Administrations-Befehle für OPs
        event.getDispatcher().register(
                Commands.m_82127_("dorf4admin")
                        .requires(source -> source.m_6761_(2)) // OP Level 2 erforderlich

                        // /dorf4admin char list — alle Charaktere anzeigen
                        .then(Commands.m_82127_("char")
                                .then(Commands.m_82127_("list")
                                        .executes(ctx -> {
                                            // The header is sent first, so it appears even when no
                                            // character exists.
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("§6=== Charakter-Liste ==="), false);
                                            // listed stores the UUIDs already printed in the
                                            // online pass, so the offline pass does not show them
                                            // again.
                                            Set<UUID> listed = new HashSet<>();
                                            
                                            // Zuerst Online-Spieler durchgehen
                                            for (ServerPlayer online : ctx.getSource().m_81377_().m_6846_().m_11314_()) {
                                                // Online players without a character are skipped;
                                                // their current profile name is used as the
                                                // Minecraft name.
                                                UUID uuid = online.m_20148_();
                                                if (CharacterManager.hasCharacter(uuid)) {
                                                    CharacterManager.Character c = CharacterManager.getCharacter(uuid);
                                                    String mcName = online.m_36316_().getName();
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("§7" + mcName + " §f→ §e" + c.getFullName() + " §a(online)"), false);
                                                    listed.add(uuid);
                                                }
                                            }
                                            
                                            // Dann offline Spieler aus der Charakterdatenbank nachschlagen
                                            CharacterManager.getAllUuids().forEach(uuid -> {
                                                // Every stored UUID that was not printed as online
                                                // is shown as offline, including characters of
                                                // players who never joined while the server ran.
                                                if (!listed.contains(uuid)) {
                                                    CharacterManager.Character c = CharacterManager.getCharacter(uuid);
                                                    // The name comes from the server's profile lookup by
                                                    // UUID; if it is unknown, the first eight characters
                                                    // of the UUID plus "..." are shown, so
                                                    // "123e4567-e89b-12d3-..." becomes "123e4567...".
                                                    Optional<GameProfile> profile = ctx.getSource().m_81377_().m_129927_().m_11002_(uuid);
                                                    String mcName = profile.map(GameProfile::getName).orElse(uuid.toString().substring(0, 8) + "...");
                                                    ctx.getSource().m_288197_(() -> Component.m_237113_("§7" + mcName + " §f→ §e" + c.getFullName() + " §8(offline)"), false);
                                                }
                                            });
                                            return 1;
                                        }))
                        // /dorf4admin char delete <spieler>
                        .then(Commands.m_82127_("delete")
                                .then(Commands.m_82129_("spieler", StringArgumentType.word())
                                        .executes(ctx -> {
                                            // The target is a plain word rather than an entity
                                            // argument, so offline players can be named; the name
                                            // is looked up through the server's profile data.
                                            String playerName = StringArgumentType.getString(ctx, "spieler");
                                            Optional<GameProfile> profile = ctx.getSource().m_81377_().m_129927_().m_10996_(playerName);
                                            
                                            // An unknown name ends the command with an error and
                                            // result 0 before anything is deleted.
                                            if (profile.isEmpty()) {
                                                ctx.getSource().m_81352_(Component.m_237113_("§cSpieler '" + playerName + "' nicht gefunden!"));
                                                return 0;
                                            }

                                            UUID targetUuid = profile.get().getId();
                                            // The character is deleted first and the bank account
                                            // only if an IBAN is stored for that UUID; without
                                            // one, only the character is removed.
                                            CharacterManager.deleteCharacter(targetUuid);

                                            // Entferne auch verknüpften Bankaccount
                                            String iban = IbanManager.getIban(targetUuid);
                                            if (iban != null) {
                                                IbanManager.deleteIban(iban);
                                            }

                                            // profile cannot be empty here because the empty case
                                            // returned earlier; true broadcasts the deletion to
                                            // other operators.
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aCharakter und Konto von §e" + profile.get().getName() + " §awurden gelöscht."), true);

                                            // Benachrichtige den Spieler, falls online, um neuen Charakter zu erstellen
                                            ServerPlayer target = ctx.getSource().m_81377_().m_6846_().m_11259_(targetUuid);
                                            if (target != null) {
                                                NetworkHandler.sendToPlayer(target, new OpenCharacterCreationPacket());
                                            }
                                            return 1;
                                        })))
                        // /dorf4admin char rename <spieler> <vorname> <nachname>
                        .then(Commands.m_82127_("rename")
                                .then(Commands.m_82129_("spieler", StringArgumentType.word())
                                        .then(Commands.m_82129_("vorname", StringArgumentType.word())
                                                .then(Commands.m_82129_("nachname", StringArgumentType.word())
                                                        .executes(ctx -> {
                                                            String playerName = StringArgumentType.getString(ctx, "spieler");
                                                            // Same name lookup as delete, so offline players can
                                                            // be renamed too.
                                                            Optional<GameProfile> profile = ctx.getSource().m_81377_().m_129927_().m_10996_(playerName);
                                                            
                                                            if (profile.isEmpty()) {
                                                                ctx.getSource().m_81352_(Component.m_237113_("§cSpieler '" + playerName + "' nicht gefunden!"));
                                                                return 0;
                                                            }

                                                            UUID targetUuid = profile.get().getId();
                                                            String vorname = StringArgumentType.getString(ctx, "vorname");
                                                            String nachname = StringArgumentType.getString(ctx, "nachname");
                                                            
                                                            // Alter aus vorhandenem Charakter übernehmen oder 18 nutzen
                                                            CharacterManager.Character existing = CharacterManager.getCharacter(targetUuid);
                                                            // The stored age is kept; a player without a
                                                            // character gets 18.
                                                            int alter = existing != null ? existing.alter : 18;
                                                            
                                                            // setCharacter writes a whole record, so renaming a
                                                            // player without a character creates one with the
                                                            // given names and age 18.
                                                            CharacterManager.setCharacter(targetUuid, vorname, nachname, alter);
                                                            
                                                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aCharakter von §e" + profile.get().getName() + " §aauf §e" + vorname + " " + nachname + " §aumbenannt."), true);
                                                            return 1;
                                                        }))))))
                        // /dorf4admin revive <spieler> — Koma sofort aufheben
                        .then(Commands.m_82127_("revive")
                                .then(Commands.m_82129_("spieler", EntityArgument.m_91466_())
                                        .executes(ctx -> {
                                            ServerPlayer target = EntityArgument.m_91474_(ctx, "spieler");
                                            // Only players in a coma can be revived; for anyone
                                            // else the command fails with result 0 and nothing
                                            // changes.
                                            if (!ComaManager.isInComa(target)) {
                                                ctx.getSource().m_81352_(Component.m_237113_("§cDieser Spieler ist nicht bewusstlos!"));
                                                return 0;
                                            }
                                            // The coma is cleared before healing, and the cause is
                                            // reset to null.
                                            ComaManager.setComa(target, false, null);
                                            // The player's health is set to its maximum value,
                                            // unlike first aid, which sets it to half.
                                            target.m_21153_(target.m_21233_()); // Volle Heilung
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("§aSpieler §e" + target.m_36316_().getName() + " §aerfolgreich wiederbelebt!"), true);
                                            target.m_213846_(Component.m_237113_("§aDu wurdest von einem Admin wiederbelebt!"));
                                            return 1;
                                        })))
                        // /dorf4admin company list — alle Firmen mit Konten anzeigen
                        .then(Commands.m_82127_("company")
                                .then(Commands.m_82127_("list")
                                        .executes(ctx -> {
                                            ctx.getSource().m_288197_(() -> Component.m_237113_("§6=== Firmen-Liste ==="), false);
                                            // Every company known to CompanyManager is listed,
                                            // with no filter, as the fixed header is followed by
                                            // one line each.
                                            for (CompanyManager.Company company : CompanyManager.getAllCompanies()) {
                                                // The cast to int cuts off the decimals toward zero,
                                                // so a balance of 12.99 shows as "12€" and -3.7 as
                                                // "-3€".
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("§7" + company.name + " §f→ §e" + (int) company.balance + "€"), false);
                                            }
                                            return 1;
                                        }))
                        // /dorf4admin company delete <name>
                        .then(Commands.m_82127_("delete")
                                .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            // greedyString takes the rest of the input line, so
                                            // company names with spaces can be given.
                                            String name = StringArgumentType.getString(ctx, "name");
                                            // The check ignores letter case, so "zentralbank" is
                                            // refused as well, before CompanyManager is asked.
                                            if (name.equalsIgnoreCase("Zentralbank")) {
                                                ctx.getSource().m_81352_(Component.m_237113_("§cDie Zentralbank kann nicht gelöscht werden!"));
                                                return 0;
                                            }
                                            
                                            // deleteCompany reports whether a company matched; the
                                            // command result follows it as 1 or 0.
                                            boolean deleted = CompanyManager.deleteCompany(name);
                                            if (deleted) {
                                                ctx.getSource().m_288197_(() -> Component.m_237113_("§aFirma §e" + name + " §awurde gelöscht."), true);
                                            } else {
                                                ctx.getSource().m_81352_(Component.m_237113_("§cFirma '" + name + "' nicht gefunden!"));
                                            }
                                            return deleted ? 1 : 0;
                                        }))))
        );
    }

    // --- BANKING: ATM, PASS READER & KASSENSYSTEM ---

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The right-click event fires on both logical sides; on the client it returns here, so the
        // logic below runs once, on the server.
        if (event.getLevel().f_46443_) return; // Only run on Server side
        // The event also fires once per hand; handling only the main hand stops one click from
        // being processed twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // The registry ID has the form "namespace:path" and is read for the block at the clicked
        // position.
        String blockId = ForgeRegistries.BLOCKS.getKey(event.getLevel().m_8055_(event.getPos()).m_60734_()).toString();
        // "atm" matches anywhere in the ID as a substring, so any block whose ID contains those
        // three letters in sequence is caught, while the pass reader and the cashier need exact
        // IDs.
        if (blockId.contains("atm") || blockId.equals("kuronomy:block_pass_reader") || blockId.equals("hospitals:epos_cashier_system")) {
            // Cancelling with SUCCESS stops the block's own right-click behavior and reports the
            // click as handled; for IDs matched only by "atm" this cancellation is the only effect
            // here.
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
            
            // A pass reader click starts the money-press request for the clicking player through
            // BankTerminalManager.handleGeldpresserRequest.
            if (blockId.equals("kuronomy:block_pass_reader")) {
                // Starte Geldpresser-Antrag-Prozess
                BankTerminalManager.handleGeldpresserRequest((ServerPlayer) event.getEntity());
            } else if (blockId.equals("hospitals:epos_cashier_system")) {
                // Prüfe ob der Spieler eine Karte in der Hand hält
                ServerPlayer player = (ServerPlayer) event.getEntity();
                // The main hand is read, because only main-hand clicks get past the check above.
                ItemStack handItem = player.m_21120_(event.getHand());
                
                // Both the personal credit card and the company bank card open the payment screen;
                // any other item, including an empty hand, only gives the hint.
                if (handItem.m_41720_() == ExampleMod.CREDIT_CARD.get() ||
                    handItem.m_41720_() == ExampleMod.COMPANY_BANK_CARD.get()) {
                    
                    // Lade das zugewiesene Firmenkonto aus dem Kassensystem
                    String dim = player.m_9236_().m_46472_().m_135782_().toString();
                    // Cashiers are keyed by position plus the dimension ID string, so the same
                    // coordinates in different dimensions are separate cashiers.
                    String company = CashierManager.getCompany(event.getPos(), dim);
                    
                    // A null or blank company means the cashier was never linked, for example if
                    // the setup screen opened on placement was not completed.
                    if (company != null && !company.isBlank()) {
                        // The packet carries the position and company name so the client can open
                        // the payment screen for this cashier.
                        NetworkHandler.sendToPlayer(player, new OpenCashierPaymentPacket(event.getPos(), company));
                    } else {
                        player.m_213846_(Component.m_237113_("§cDieses Kassensystem ist nicht mit einer Firma verknüpft!"));
                    }
                } else {
                    player.m_213846_(Component.m_237113_("§eTipp: Halte eine Bankkarte oder Firmenkarte in der Hand, um zu bezahlen."));
                }
            }
        }
    }

    // --- KOMA SYSTEM: UNBERECHTIGTEN SCHADEN VERHINDERN & TODES-ABFANGEN ---

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // The entity's level is checked for the client flag, so coma handling only changes the
        // server's state.
        if (event.getEntity().m_9236_().f_46443_) return; // Nur Server-seitig
        if (event.getEntity() instanceof ServerPlayer player) {
            
            // Ist der Spieler bereits bewusstlos?
            if (ComaManager.isInComa(player)) {
                // Blockiere zusätzlichen Schaden, außer Schadensarten mit dem Tag DamageTypeTags.f_268738_
                if (!event.getSource().m_269533_(DamageTypeTags.f_268738_)) {
                    // In a coma, damage without the DamageTypeTags.f_268738_ tag is cancelled;
                    // damage with the tag passes through unchanged, and the return skips the
                    // lethal check below in both cases.
                    event.setCanceled(true);
                }
                return;
            }

            // Tödlichen Schaden abfangen und Spieler stattdessen ins Koma versetzen
            if (player.m_21223_() - event.getAmount() <= 0) {
                // LivingDamageEvent gives the amount after armor and other reductions. With 4
                // health and 6 damage, 4 - 6 = -2 <= 0, so the hit is cancelled; with 5 health and
                // 5 damage the result is 0 and a coma starts as well.
                event.setCanceled(true);
                // Health is set to 1 rather than left as it was, so the comatose player stays
                // alive with a fixed health value.
                player.m_21153_(1.0F); // Spieler auf 1 HP setzen (Death Handling abfangen)
                
                // Todesnachricht als Koma-Ursache speichern
                String cause = event.getSource().m_6157_(player).getString();
                // The cause is the death message this damage source would produce, as plain text;
                // onEntityInteract later searches it for keywords to pick the needed treatment.
                ComaManager.setComa(player, true, cause);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only the server side removes data; on the client the handler returns at once.
        if (event.getEntity().m_9236_().f_46443_) return;
        
        // Every server player death runs all the steps below, in order: character, bank account,
        // balance, inventory, ban.
        if (event.getEntity() instanceof ServerPlayer player) {
            // 1. Charakter löschen
            CharacterManager.deleteCharacter(player.m_20148_());

            // 2. Zugehöriges Bankkonto löschen
            String iban = IbanManager.getIban(player.m_20148_());
            // The account is deleted only if an IBAN is stored for the player.
            if (iban != null) {
                IbanManager.deleteIban(iban);
            }

            // 3. Gesamtes Vermögen (EconomyService Konten-Guthaben) wegnehmen
            double currentBalance = EconomyService.getBalance(player);
            // Only a positive balance is removed, by adding its negative; a balance of zero or
            // below stays as it is.
            if (currentBalance > 0) {
                EconomyService.addBalance(player, -currentBalance);
            }

            // 4. Alle Items des Spielers wegnehmen und löschen
            player.m_150109_().m_6211_(); // Löscht das gesamte Inventar

            // 5. Spieler per Ban-Befehl für 1 Stunde sperren
            String command = "ban " + player.m_6302_() + " 1h Du bist gestorben";
            // The ban is built as command text with the player's name and run with the server's
            // own command source, so it needs no permission from the player; everything after the
            // name is passed as written.
            player.m_20194_().m_129892_().m_230957_(player.m_20194_().m_129893_(), command);
        }
    }

    // --- DNA SCANNER (Polizei-Job) ---

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Same client-side return as the other interaction handlers; everything below runs on the
        // server.
        if (event.getLevel().f_46443_) return; // Nur Server-seitig

        // Only players as targets are handled; clicks on other entities pass through untouched.
        if (event.getTarget() instanceof ServerPlayer targetPlayer) {
            ServerPlayer interactor = (ServerPlayer) event.getEntity();
            // The item comes from the hand this event was fired for; the event can fire once per
            // hand, so each hand's item is checked on its own.
            ItemStack item = interactor.m_21120_(event.getHand());

            // Prüfe, ob der Spieler den DNA-Scanner in der Hand hält
            if (!item.m_41619_() && item.m_41720_() instanceof DnaStabItem) {
                // Permission comes from the job ID stored in JobManager, not from the item.
                PlayerJob job = JobManager.getJob(interactor.m_20148_());
                
                // Prüfe Berechtigung (Polizei-Job oder OP)
                boolean hasPermission = "polizei".equals(job.getId()) || "police".equals(job.getId()) || interactor.m_20310_(2);
                
                // The job ID must be exactly "polizei" or "police", or the interacting player must
                // have permission level 2.
                if (hasPermission) {
                    String mcName = targetPlayer.m_36316_().getName();
                    CharacterManager.Character character = CharacterManager.getCharacter(targetPlayer.m_20148_());
                    // A target without a character gets a gray placeholder text instead of a name.
                    String charName = character != null ? character.getFullName() : "§7(Kein Charakter)";

                    interactor.m_213846_(Component.m_237113_("§b[DNA-Scan] §7MC-Name: §f" + mcName + " §7| Charakter: §e" + charName));
                    
                    // Weitere Interaktion mit dem Zielspieler unterbinden
                    event.setCanceled(true);
                    // SUCCESS marks the interaction as handled, so the target receives no other
                    // interaction from this click.
                    event.setCancellationResult(InteractionResult.SUCCESS);
                } else {
                    interactor.m_213846_(Component.m_237113_("§cNur Polizisten können DNA-Scans durchführen!"));
                    // Without permission the event is cancelled as well, and the return below
                    // means a DNA stab never reaches the first aid branch, even on a comatose
                    // target.
                    event.setCanceled(true);
                }
                return;
            }

            // --- ERSTE HILFE SYSTEM: BEWUSSTSEINSHERSTELLUNG BEI KOMA ---
            if (ComaManager.isInComa(targetPlayer)) {
                // The registry ID is turned into lower case so that the keyword checks below do
                // not depend on letter case; it is worked out even for an empty hand.
                String itemName = ForgeRegistries.ITEMS.getKey(item.m_41720_()).toString().toLowerCase();
                // Nur Items, deren Name "marbledsfirstaid:" enthält, zählen als medizinische Items
                if (!item.m_41619_() && itemName.contains("marbledsfirstaid:")) {
                    // The sneak check comes before the job check, so a player who is not sneaking
                    // gets the sneak message whatever their job is.
                    if (!interactor.m_6047_()) { // Spieler muss sich ducken (Sneak)
                        interactor.m_213846_(Component.m_237113_("§cDu musst dich hinhocken (Schleichen/Sneak), um den Patienten zu heilen!"));
                        event.setCanceled(true);
                        return;
                    }

                    // Prüfe Berechtigung (ist es ein Arzt/Rettungsdienst?)
                    PlayerJob job = JobManager.getJob(interactor.m_20148_());
                    // Medics are the job IDs "medic", "arzt" and "rettungsdienst", or a player
                    // with permission level 2.
                    boolean isMedic = "medic".equals(job.getId()) || "arzt".equals(job.getId()) || "rettungsdienst".equals(job.getId()) || interactor.m_20310_(2);

                    if (!isMedic) {
                        interactor.m_213846_(Component.m_237113_("§cDu weißt nicht, wie man dieses medizinische Gerät richtig anwendet."));
                        event.setCanceled(true);
                        return;
                    }

                    // Lese die Ursache der Verletzung
                    String cause = ComaManager.getCause(targetPlayer);
                    // A missing cause becomes "Unbekannt", which matches none of the keywords and
                    // so falls into the default branch.
                    if (cause == null) cause = "Unbekannt";
                    // The branches are tested in order and the first keyword match wins; for
                    // example, a cause containing both "fall" and "fire" is treated as a fall.
                    String causeLower = cause.toLowerCase();

                    // Validiere das richtige Item gegen die Ursache:
                    boolean correctItem = false;
                    // requiredItemName is only shown to the player when the item does not match.
                    String requiredItemName = "";

                    if (causeLower.contains("fall") || causeLower.contains("sturz")) {
                        requiredItemName = "Schmerzmittel / Bandage";
                        // Each branch accepts an item whose ID contains one of its keywords; for a
                        // cause with "explosion", an ID containing "defibrillator" or "bandage" is
                        // accepted.
                        if (itemName.contains("painkiller") || itemName.contains("bandage") || itemName.contains("medkit")) correctItem = true;
                    } else if (causeLower.contains("schuss") || causeLower.contains("arrow") || causeLower.contains("projectile") || causeLower.contains("geschosse") || causeLower.contains("bullet")) {
                        requiredItemName = "Pinzette / Schmerzmittel / Bandage";
                        if (itemName.contains("tweezers") || itemName.contains("bandage") || itemName.contains("painkiller")) correctItem = true;
                    } else if (causeLower.contains("explosion") || causeLower.contains("boom")) {
                        requiredItemName = "Defibrillator / Bandage";
                        if (itemName.contains("defibrillator") || itemName.contains("bandage")) correctItem = true;
                    } else if (causeLower.contains("fire") || causeLower.contains("lava") || causeLower.contains("flammen") || causeLower.contains("feuer") || causeLower.contains("burn")) {
                        requiredItemName = "Brandsalbe / Verband";
                        if (itemName.contains("burn") || itemName.contains("salve") || itemName.contains("ointment") || itemName.contains("bandage")) correctItem = true;
                    } else if (causeLower.contains("drown") || causeLower.contains("wasser") || causeLower.contains("ertrunken") || causeLower.contains("water")) {
                        requiredItemName = "Defibrillator / HLW";
                        if (itemName.contains("defibrillator") || itemName.contains("cpr")) correctItem = true;
                    } else {
                        requiredItemName = "Bandage / Erste-Hilfe-Kasten";
                        if (itemName.contains("bandage") || itemName.contains("medkit") || itemName.contains("firstaid")) correctItem = true;
                    }

                    // Only a matching item ends the coma; a wrong item leaves the coma and the
                    // item as they are.
                    if (correctItem) {
                        // Item um 1 reduzieren
                        item.m_41774_(1);

                        // Spieler ins Bewusstsein zurückholen
                        ComaManager.setComa(targetPlayer, false, null);
                        // Health is set to half the maximum, so a player with 20 maximum health
                        // wakes up with 10.
                        targetPlayer.m_21153_(targetPlayer.m_21233_() / 2.0F); // Leben auf 50% setzen

                        interactor.m_213846_(Component.m_237113_("§aDu hast " + targetPlayer.m_36316_().getName() + " erfolgreich behandelt!"));
                        targetPlayer.m_213846_(Component.m_237113_("§aDu wurdest von " + interactor.m_36316_().getName() + " behandelt und bist wieder bei Bewusstsein!"));
                        
                        event.setCanceled(true);
                        // SUCCESS marks the treatment as handled, so the click does nothing else.
                        event.setCancellationResult(InteractionResult.SUCCESS);
                    } else {
                        interactor.m_213846_(Component.m_237113_("§cFalsches Item! Für diese Verletzung benötigst du: " + requiredItemName));
                        // A wrong item still cancels the interaction and does not use up the item.
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    // --- BANKING: GELDPRESSER BLOCK-PLATZIERUNG TRACKING & KASSENSYSTEM ---

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // The level's client flag is checked, so the counter and the setup screen are only handled
        // on the server.
        if (event.getLevel().m_5776_()) return; // Nur Server-seitig

        if (event.getPlacedBlock().m_60734_() == ExampleMod.GELDPRESSER.get()) {
            // The counter is a static field on BankTycoonManager; it changes only here and in
            // onBlockBreak, and is saved with BankTycoonManager.save at server stop.
            BankTycoonManager.geldpresserCount++;
        }

        // Prüfe auf EPOS Kassensystem Platzierung
        String blockId = ForgeRegistries.BLOCKS.getKey(event.getPlacedBlock().m_60734_()).toString();
        // The setup screen opens only when a player placed the cashier; other entities placing it
        // trigger nothing.
        if (blockId.equals("hospitals:epos_cashier_system") && event.getEntity() instanceof ServerPlayer player) {
            // Öffne das Setup-Bildschirm zur Firmenwahl
            List<String> companies = CompanyManager.getAllCompanies().stream()
                .map(c -> c.name)
                .collect(Collectors.toList());
            
            // The packet carries the position and a list of all company names at this moment, so
            // the client can offer a choice; companies created later are not in that list.
            NetworkHandler.sendToPlayer(player, new OpenCashierSetupPacket(event.getPos(), companies));
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) return; // Nur Server-seitig

        // The decrease is held at zero with Math.max, so breaking with a count of 0 leaves it at 0
        // instead of -1.
        if (event.getState().m_60734_() == ExampleMod.GELDPRESSER.get()) {
            BankTycoonManager.geldpresserCount = Math.max(0, BankTycoonManager.geldpresserCount - 1);
        }

        // Prüfe auf EPOS Kassensystem Zerstörung
        String blockId = ForgeRegistries.BLOCKS.getKey(event.getState().m_60734_()).toString();
        if (blockId.equals("hospitals:epos_cashier_system")) {
            // After the client check the level is on the server, which the cast to ServerLevel
            // relies on to read the dimension ID.
            String dim = ((ServerLevel) event.getLevel()).m_46472_().m_135782_().toString();
            // The cashier is removed by the same position and dimension key that getCompany uses,
            // so a new cashier placed there starts unlinked.
            CashierManager.removeCashier(event.getPos(), dim);
        }
    }
}
