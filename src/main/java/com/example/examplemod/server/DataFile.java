/*
 * Reads and writes JSON files with one shared Gson. The managers call the static load and save
 * directly, while an instance binds a file name to a raw JSON tree.
 */
package com.example.examplemod.server;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Type;
import java.nio.file.Files;

// The JSON files in dorf4_data; an instance keeps one that is only read and written back.
final class DataFile {
    private static final Gson GSON = new Gson();
    private final String name;
    private File file;
    private JsonElement data;

    DataFile(String name) {
        this.name = name;
    }

    void read(File dataDir) {
        file = new File(dataDir, name);
        // An absent or empty file yields a fresh empty JSON object.
        data = load(file, JsonElement.class, new JsonObject());
    }

    void write() {
        save(file, data);
    }

    static <T> T load(File file, Type type, T fallback) {
        try {
            // A missing file and JSON text that parses to null both give the fallback; for the
            // managers, that means an empty map or list.
            T data = file.exists() ? GSON.fromJson(Files.readString(file.toPath()), type) : null;
            return data != null ? data : fallback;
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so a failed load or save propagates to the
            // caller.
            throw new UncheckedIOException(e);
        }
    }

    static void save(File file, Object data) {
        try {
            // Overwrites the whole file with the new JSON.
            Files.writeString(file.toPath(), GSON.toJson(data));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
