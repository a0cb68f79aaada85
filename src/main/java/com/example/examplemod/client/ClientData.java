/*
 * Client-side copy of job, balance and coma state, set by the sync packets.
 */
package com.example.examplemod.client;

public class ClientData {
    public static String job = "none";
    public static double balance;
    public static boolean coma;
}
