/*
 * Keeps one German-style IBAN per player UUID in a map that is loaded from ibans.json in the data
 * folder and written back on shutdown. createIban draws random account numbers until the result is
 * unused, and deleteIban removes an entry by its IBAN value.
 */
package com.example.examplemod.server;

import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.math.BigInteger;
import java.util.*;

public class IbanManager {
    private static final Random RANDOM = new Random();
    private static File file;
    private static Map<UUID, String> ibans = new HashMap<>();

    public static void init(File dataDir) {
        file = new File(dataDir, "ibans.json");
        ibans = DataFile.load(file, new TypeToken<Map<UUID, String>>() {}.getType(), new HashMap<>());
    }

    public static void shutdown() {
        DataFile.save(file, ibans);
    }

    public static String getIban(UUID uuid) {
        return ibans.get(uuid);
    }

    public static void deleteIban(String iban) {
        // Removes one entry whose value equals the IBAN, and its UUID key goes with it; an unknown
        // IBAN changes nothing.
        ibans.values().remove(iban);
    }

    // DE, two check digits (ISO 7064 mod 97) and 18 digits.
    public static String createIban(UUID uuid) {
        String iban;
        do {
            // The bound gives 0 up to 10^18 − 1, and %018d zero-pads that to exactly 18 digits.
            String account = String.format("%018d", RANDOM.nextLong(1_000_000_000_000_000_000L));
            // The remainder mod 97 is 0 to 96, so check is 2 to 98 and always fits the two digits
            // of %02d.
            int check = 98 - new BigInteger(account + "131400").mod(BigInteger.valueOf(97)).intValue();
            iban = String.format("DE%02d%s", check, account);
        } while (ibans.containsValue(iban));
        // put replaces any IBAN the player already had, and the old IBAN then counts as free in
        // the uniqueness loop.
        ibans.put(uuid, iban);
        return iban;
    }
}
