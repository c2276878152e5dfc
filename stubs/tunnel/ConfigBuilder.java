// Stand-in for the V2Ray engine's tunnel configuration builder (the engine cannot be had here):
// it only carries the settings VpnApp gives it.
package tunnel;

import android.content.Context;

public final class ConfigBuilder {
    final Context context;
    int mode;

    private ConfigBuilder(Context context) {
        this.context = context;
    }

    public static ConfigBuilder from(Context context) {
        return new ConfigBuilder(context);
    }

    public ConfigBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ConfigBuilder build() {
        return this;
    }
}
