/*
 * An item type that adds nothing to Item except passing its properties on.
 */
package com.example.examplemod;

import net.minecraft.world.item.Item;

public class DnaStabItem extends Item {
    public DnaStabItem(Properties properties) {
        super(properties);
    }
}
