// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.*;

public class FMLJavaModLoadingContext {
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(); }
    /**
     * Fresh bus each call, unlike Forge's single per-mod bus.
     */
    public IEventBus getModEventBus() { return new IEventBus(); }
}
