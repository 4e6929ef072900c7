// Stand-in for NeoForge 21.1 (stubs/): plain host code with only what the mod, the start and the tests call.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
