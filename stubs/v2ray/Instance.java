// Stand-in for the V2Ray engine's core instance (the engine cannot be had here).
package v2ray;

public class Instance {
    public void close() {
    }
}
