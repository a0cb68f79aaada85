/*
 * Holds each player's job, the set of bosses and the pending job invites in one Data object, which
 * is loaded from and saved to jobs.json as a whole. Lookups for unknown players give
 * PlayerJob.NONE, not null. Boss status is kept apart from the job map, so every setJob call must
 * state it again.
 */
package com.example.examplemod.server;

import java.io.File;
import java.util.*;

public class JobManager {
    private static File file;
    /**
     * Starts empty, so calls made before init work on an in-memory store that init then replaces.
     */
    private static Data data = new Data();

    /**
     * Grouping the three collections lets one load or save call cover all of them.
     */
    private static class Data {
        Map<UUID, PlayerJob> jobs = new HashMap<>();
        Set<UUID> bosses = new HashSet<>();
        Map<UUID, PlayerJob> invites = new HashMap<>();
    }

    public static void init(File dataDir) {
        file = new File(dataDir, "jobs.json");
        data = DataFile.load(file, Data.class, new Data());
    }

    public static void shutdown() {
        DataFile.save(file, data);
    }

    public static PlayerJob getJob(UUID uuid) {
        return data.jobs.getOrDefault(uuid, PlayerJob.NONE);
    }

    public static void setJob(UUID uuid, PlayerJob job, boolean boss) {
        data.jobs.put(uuid, job);
        // Passing false removes the boss flag, so setting a boss's job again without true demotes
        // them.
        if (boss) data.bosses.add(uuid);
        else data.bosses.remove(uuid);
    }

    public static boolean isBoss(UUID uuid) {
        return data.bosses.contains(uuid);
    }

    public static List<String> getConfiguredJobIds() {
        // NONE is included, so the list has all three ids in declaration order: none, polizei,
        // rettungsdienst.
        return Arrays.stream(PlayerJob.values()).map(PlayerJob::getId).toList();
    }

    public static PlayerJob getPendingInvite(UUID uuid) {
        return data.invites.getOrDefault(uuid, PlayerJob.NONE);
    }

    public static void setPendingInvite(UUID uuid, PlayerJob job) {
        data.invites.put(uuid, job);
    }

    public static void clearPendingInvite(UUID uuid) {
        data.invites.remove(uuid);
    }
}
