package webview;

import java.nio.ByteBuffer;
import messaging.StandardCodec;

/**
 * The codec of the WebView proxy APIs: the standard values, and any other object as type 128
 * followed by its identifier in {@link #registry} (registered first when the host made it).
 */
public final class ProxyApiCodec extends StandardCodec {
    public final InstanceRegistry registry;

    public ProxyApiCodec(InstanceRegistry registry) {
        this.registry = registry;
    }

    @Override
    protected void writeValue(Out out, Object value) {
        try {
            super.writeValue(out, value);
        } catch (IllegalArgumentException notStandard) {
            out.write(128);
            super.writeValue(out, registry.add(value));
        }
    }

    @Override
    protected Object readValue(ByteBuffer in) {
        if (in.hasRemaining() && in.get(in.position()) == (byte) 128) {
            in.get();
            return registry.referencesById.get(((Number) super.readValue(in)).longValue());
        }
        return super.readValue(in);
    }
}
