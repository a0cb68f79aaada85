/*
 * Ties police.json to a DataFile, reading it from the data folder in init and writing it back in
 * shutdown.
 */
package com.example.examplemod.server;

import java.io.File;

public class PoliceDatabase {
    private static final DataFile FILE = new DataFile("police.json");

    public static void init(File dataDir) {
        FILE.read(dataDir);
    }

    public static void shutdown() {
        FILE.write();
    }
}
