/*
 * Issues unique phone numbers and tracks which number each player has inserted, keeping both in
 * one object that is loaded from and saved to sims.json. Every generated number stays in the
 * numbers set, and that set is what keeps later numbers distinct.
 */
package com.example.examplemod.server;

import java.io.File;
import java.util.*;

public class SimManager {
    private static final Random RANDOM = new Random();
    private static File file;
    private static Data data = new Data();

    private static class Data {
        Set<String> numbers = new HashSet<>();
        Map<UUID, String> inserted = new HashMap<>();
    }

    public static void init(File dataDir) {
        file = new File(dataDir, "sims.json");
        data = DataFile.load(file, Data.class, new Data());
    }

    public static void shutdown() {
        DataFile.save(file, data);
    }

    public static String generateNumber() {
        String number;
        do {
            // "0176" plus 10,000,000 to 99,999,999 always gives 12 characters, e.g. 017610000000.
            // add returns false for a number already issued, so the loop draws again.
            number = "0176" + (10_000_000 + RANDOM.nextInt(90_000_000));
        } while (!data.numbers.add(number));
        return number;
    }

    public static String getInsertedNumber(UUID uuid) {
        return data.inserted.get(uuid);
    }

    public static void setInsertedNumber(UUID uuid, String number) {
        // Null removes the mapping rather than storing null, so getInsertedNumber gives null again
        // for that player.
        if (number == null) data.inserted.remove(uuid);
        else data.inserted.put(uuid, number);
    }
}
