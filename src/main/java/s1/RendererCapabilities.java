package s1;

/** Renderer capability flags. */
public final class RendererCapabilities {
    private RendererCapabilities() {
    }

    /**
     * Packs the format support (bits 0-2) with the adaptive, tunneling and hardware acceleration
     * flags (already in their bit positions) into one capabilities value.
     */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
