// Stand-in for AutoConfig's ConfigData, written for this project: the marker of a config class.
package me.shedaniel.autoconfig;

/**
 * This stub has no validatePostLoad, so that hook of AutoConfig is never called.
 */
public interface ConfigData {
}
