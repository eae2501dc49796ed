package render;

import com.google.android.gms.internal.ads.l2_2;

/** Renders ad content. */
public interface AdRenderer {
    void render(l2_2 content);
}
