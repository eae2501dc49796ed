// Stand-in for AndroidX Lifecycle's Lifecycle.Event enum, obfuscated m_2 (outside code that can't be had here).
package androidx.lifecycle;

public enum m_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
