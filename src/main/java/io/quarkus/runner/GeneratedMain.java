package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * The program's entry point. Quarkus.run loads ApplicationImpl by name, starts it and stops it on
 * Ctrl+C or SIGTERM.
 */
public class GeneratedMain {

    public static void main(String[] args) {
        Quarkus.run(args);
    }
}
