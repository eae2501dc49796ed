package w1;

/** Marks an object that supplies a renderer's format support (see getImageCompatibility). */
public interface ImageFormatSupport {
}
