// Stand-in for ForceTV, the P2P streaming engine (native, not served) that serves streams on a local
// port: it keeps the port and that it runs; no P2P, no socket.
package com.anymediacloud.iptv.standard;

public class ForceTV {
    private int mPort;
    private boolean mRunning;

    public void start(int port) {
        mPort = port;
        mRunning = true;
    }
}
