package iap;

import java.util.List;

/** A channel message: its fields in order, as the codec writes them. */
public interface PigeonData {
    List<Object> toList();
}
