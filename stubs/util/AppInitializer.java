// Stand-in for the V2Ray engine's deferred start-up hook (the engine cannot be had here).
package util;

public final class AppInitializer {
    private AppInitializer() {
    }

    public static void start() {
    }
}
