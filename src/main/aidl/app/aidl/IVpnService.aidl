package app.aidl;

import app.aidl.ICallback;
import com.v2.cs.come.back.vpnconfig.Profile;

interface IVpnService {
    int getState();
    void registerCallback(ICallback callback);
    void unregisterCallback(ICallback callback);
    void stop();
    void startVpn(in Profile profile);
}
