// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.*;

public interface RegistryObject<T> extends Supplier<T> {
}
