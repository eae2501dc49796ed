package x9;

import ha.h_2;

/** The local app set ID client used when the service one cannot answer; a() starts the lookup. */
public interface e_2 {
    h_2 a();
}
