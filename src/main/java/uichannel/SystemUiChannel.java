package uichannel;

import messaging.MethodInvoker;

/** The platform channel system-chrome events are sent on. */
public final class SystemUiChannel {
    public final MethodInvoker methodChannel;

    public SystemUiChannel(MethodInvoker methodChannel) {
        this.methodChannel = methodChannel;
    }
}
