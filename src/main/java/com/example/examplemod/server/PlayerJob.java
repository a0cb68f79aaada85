/*
 * Lists the jobs a player can hold, each with a lowercase id used for sync packets and translation
 * keys; fromId matches ids without regard to case and falls back to NONE.
 */
package com.example.examplemod.server;

public enum PlayerJob {
    NONE("none"),
    POLIZEI("polizei"),
    RETTUNGSDIENST("rettungsdienst");

    private final String id;

    PlayerJob(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static PlayerJob fromId(String id) {
        for (PlayerJob job : values()) {
            // E.g. "Polizei" matches polizei; an unknown id, or null, for which equalsIgnoreCase
            // is false, gives NONE.
            if (job.id.equalsIgnoreCase(id)) return job;
        }
        return NONE;
    }
}
