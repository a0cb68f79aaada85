/*
 * Ties messages.json to a DataFile, reading it from the data folder in init and writing it back in
 * shutdown.
 */
package com.example.examplemod.server;

import java.io.File;

public class MessageManager {
    private static final DataFile FILE = new DataFile("messages.json");

    public static void init(File dataDir) {
        FILE.read(dataDir);
    }

    public static void shutdown() {
        FILE.write();
    }
}
