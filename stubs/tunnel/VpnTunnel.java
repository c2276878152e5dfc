// Stand-in for the V2Ray engine's global setup (the engine cannot be had here): keeps the config.
package tunnel;

public final class VpnTunnel {
    private static ConfigBuilder config;

    private VpnTunnel() {
    }

    public static void install(ConfigBuilder builtConfig) {
        config = builtConfig;
    }
}
