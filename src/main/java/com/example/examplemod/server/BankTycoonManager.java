/*
 * Holds one counter that init loads from banktycoon.json in the given folder, defaulting to 0, and
 * that save writes back.
 */
package com.example.examplemod.server;

import java.io.File;

public class BankTycoonManager {
    public static int geldpresserCount;
    private static File file;

    public static void init(File dataDir) {
        file = new File(dataDir, "banktycoon.json");
        geldpresserCount = DataFile.load(file, Integer.class, 0);
    }

    public static void save() {
        DataFile.save(file, geldpresserCount);
    }
}
