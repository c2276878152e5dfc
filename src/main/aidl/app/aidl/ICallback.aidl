package app.aidl;

interface ICallback {
    void reportEvent(int state, String msg);
}
