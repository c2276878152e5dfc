// Stand-in for the V2Ray engine's tunnel thread (the engine cannot be had here): it takes the
// service, tun interface and JSON config, and stays running until stopRunning().
package tunnel;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import v2ray.Instance;

public class V2RayThread extends Thread {
    private final String config;
    private volatile boolean running = true;

    public V2RayThread(VpnService service, ParcelFileDescriptor tun, Instance instance, String config) {
        super("V2RayThread");
        this.config = config;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (running) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void stopRunning() {
        running = false;
        interrupt();
    }
}
