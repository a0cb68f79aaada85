/*
 * Keeps companies by name in insertion order, each with a balance. The map is loaded from
 * companies.json at init and saved at shutdown.
 */
package com.example.examplemod.server;

import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.util.*;

public class CompanyManager {
    private static File file;
    private static Map<String, Company> companies = new LinkedHashMap<>();

    public static class Company {
        public String name;
        public double balance;

        Company(String name) {
            this.name = name;
        }
    }

    public static void init(File dataDir) {
        file = new File(dataDir, "companies.json");
        companies = DataFile.load(file, new TypeToken<LinkedHashMap<String, Company>>() {}.getType(), new LinkedHashMap<>());
        // Added after loading and only if absent, so a saved Zentralbank keeps its balance.
        createCompany("Zentralbank");
    }

    public static void shutdown() {
        DataFile.save(file, companies);
    }

    public static Collection<Company> getAllCompanies() {
        // A live view of the map, so later creations and deletions show through it.
        return companies.values();
    }

    public static Company getCompany(String name) {
        return companies.get(name);
    }

    public static boolean createCompany(String name) {
        // putIfAbsent leaves an existing company untouched and returns it, so a duplicate name
        // yields false.
        return companies.putIfAbsent(name, new Company(name)) == null;
    }

    public static boolean deleteCompany(String name) {
        return companies.remove(name) != null;
    }
}
