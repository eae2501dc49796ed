package kb;

import java.security.GeneralSecurityException;

/** Makes a security engine instance. */
public interface EngineFactory {
    Object getInstance() throws GeneralSecurityException;
}
