package com.example.examplemod.client;

// What the server last synced to this client.
public class ClientData {
    public static String job = "none";
    public static boolean boss;
    public static double balance;
    public static boolean coma;
}
