/*
 * Keeps all contracts in one list, loaded from contracts.json at init and written back by save.
 */
package com.example.examplemod.server;

import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.util.*;

public class ContractManager {
    private static File file;
    private static List<Contract> contracts = new ArrayList<>();

    public record Contract(String from, String to, String text) {
    }

    public static void init(File dataDir) {
        file = new File(dataDir, "contracts.json");
        contracts = DataFile.load(file, new TypeToken<ArrayList<Contract>>() {}.getType(), new ArrayList<>());
    }

    public static void save() {
        DataFile.save(file, contracts);
    }

    public static void addContract(Contract contract) {
        contracts.add(contract);
    }

    public static List<Contract> getContracts(String party) {
        // Matches the name on either side. A contract with the same name on both sides appears
        // once, and the result list is unmodifiable.
        return contracts.stream().filter(c -> party.equals(c.from()) || party.equals(c.to())).toList();
    }
}
