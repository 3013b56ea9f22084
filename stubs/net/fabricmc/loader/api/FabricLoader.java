/* Stand-in for Fabric Loader's FabricLoader: only the Object Share. */
package net.fabricmc.loader.api;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final ObjectShare objectShare = new ObjectShare();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public ObjectShare getObjectShare() {
        return objectShare;
    }
}
