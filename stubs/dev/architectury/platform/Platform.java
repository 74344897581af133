// Stand-in for Architectury's Platform, written for this project.
package dev.architectury.platform;

import dev.architectury.utils.Env;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public final class Platform {
    public static Env getEnvironment() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? Env.CLIENT : Env.SERVER;
    }
}
