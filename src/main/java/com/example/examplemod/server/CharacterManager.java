/*
 * Stores one character (first name, last name, age) per player UUID in a map. The map is loaded
 * from characters.json at init and saved at shutdown; the packet handlers query and fill it in
 * between.
 */
package com.example.examplemod.server;

import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.util.*;

public class CharacterManager {
    private static File file;
    private static Map<UUID, Character> characters = new HashMap<>();

    public static class Character {
        public String vorname;
        public String nachname;
        public int alter;

        /**
         * Package-private, so characters are created only from within this package.
         */
        Character(String vorname, String nachname, int alter) {
            this.vorname = vorname;
            this.nachname = nachname;
            this.alter = alter;
        }

        public String getFullName() {
            // Joined with one space: first name "A" and last name "B" give "A B".
            return vorname + " " + nachname;
        }
    }

    public static void init(File dataDir) {
        file = new File(dataDir, "characters.json");
        characters = DataFile.load(file, new TypeToken<Map<UUID, Character>>() {}.getType(), new HashMap<>());
    }

    public static void shutdown() {
        DataFile.save(file, characters);
    }

    public static boolean hasCharacter(UUID uuid) {
        return characters.containsKey(uuid);
    }

    public static Character getCharacter(UUID uuid) {
        return characters.get(uuid);
    }

    public static List<UUID> getAllUuids() {
        // Returns an unmodifiable snapshot, so later additions or deletions don't change a list
        // already handed out.
        return List.copyOf(characters.keySet());
    }

    public static void setCharacter(UUID uuid, String vorname, String nachname, int alter) {
        // Replaces any existing character for the UUID.
        characters.put(uuid, new Character(vorname, nachname, alter));
    }

    public static void deleteCharacter(UUID uuid) {
        characters.remove(uuid);
    }
}
