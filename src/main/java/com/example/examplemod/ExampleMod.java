/*
 * Mod entry point. It declares the mod's blocks and items in two deferred registers, attaches both
 * registers to the mod event bus when the mod is constructed, and sets up the network channel.
 * Each RegistryObject resolves only after registration has run, so calling get() on one is valid
 * inside registry suppliers or later, but not while the static fields are being built.
 */
package com.example.examplemod;

import com.example.examplemod.network.NetworkHandler;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod("dorf4mod")
public class ExampleMod {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "dorf4mod");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "dorf4mod");

    public static final RegistryObject<Item> SIM_CARD = ITEMS.register("sim_card", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CREDIT_CARD = ITEMS.register("credit_card", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COMPANY_BANK_CARD = ITEMS.register("company_bank_card", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DNA_STAB = ITEMS.register("dna_stab", () -> new DnaStabItem(new Item.Properties()));
    public static final RegistryObject<Block> GELDPRESSER = BLOCKS.register("geldpresser", () -> new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * The supplier calls GELDPRESSER.get(). This works because Forge fills the block registry
     * before the item registry. The item shares the block's name.
     */
    public static final RegistryObject<Item> GELDPRESSER_ITEM = ITEMS.register("geldpresser", () -> new BlockItem(GELDPRESSER.get(), new Item.Properties()));

    public ExampleMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        // Registers all packet types once, at construction, so client and server assign the same
        // ids.
        NetworkHandler.register();
    }
}
