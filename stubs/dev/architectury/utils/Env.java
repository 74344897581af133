// Stand-in for Architectury's Env, written for this project.
package dev.architectury.utils;

public enum Env {
    CLIENT,
    SERVER
}
