/*
 * Ties immobilien.json to a DataFile, reading it from the data folder in init and writing it back
 * in save.
 */
package com.example.examplemod.server;

import java.io.File;

public class ImmobilienManager {
    private static final DataFile FILE = new DataFile("immobilien.json");

    public static void init(File dataDir) {
        FILE.read(dataDir);
    }

    public static void save() {
        FILE.write();
    }
}
