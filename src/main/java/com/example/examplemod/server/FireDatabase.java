/*
 * Loads fire.json at init and writes the same JSON back at shutdown, without changing it in
 * between.
 */
package com.example.examplemod.server;

import java.io.File;

public class FireDatabase {
    private static final DataFile FILE = new DataFile("fire.json");

    public static void init(File dataDir) {
        FILE.read(dataDir);
    }

    public static void shutdown() {
        FILE.write();
    }
}
