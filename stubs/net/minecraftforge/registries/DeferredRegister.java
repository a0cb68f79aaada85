// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraftforge.eventbus.api.*;

public record DeferredRegister<T>(IForgeRegistry<T> registry, String modid) {
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public void register(IEventBus bus) { }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Supplier runs now; Forge defers it to registration.
        I value = supplier.get();
        registry.register(modid + ":" + name, value);
        return () -> value;
    }
}
