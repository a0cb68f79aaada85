/*
 * Maps cashier blocks to company names, keyed by dimension and position. The map is loaded from
 * cashiers.json at init and written back at shutdown.
 */
package com.example.examplemod.server;

import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.util.*;
import net.minecraft.core.BlockPos;

public class CashierManager {
    private static File file;
    /**
     * Starts empty, so lookups before init return null.
     */
    private static Map<String, String> cashiers = new HashMap<>();

    public static void init(File dataDir) {
        file = new File(dataDir, "cashiers.json");
        cashiers = DataFile.load(file, new TypeToken<Map<String, String>>() {}.getType(), new HashMap<>());
    }

    public static void shutdown() {
        DataFile.save(file, cashiers);
    }

    private static String key(BlockPos pos, String dim) {
        // With dimension "d" and position (10, 64, -5), the key is "d@10,64,-5". get, set and
        // remove all build keys here, so their keys match.
        return dim + "@" + pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }

    public static String getCompany(BlockPos pos, String dim) {
        return cashiers.get(key(pos, dim));
    }

    public static void setCompany(BlockPos pos, String dim, String company) {
        cashiers.put(key(pos, dim), company);
    }

    public static void removeCashier(BlockPos pos, String dim) {
        cashiers.remove(key(pos, dim));
    }
}
