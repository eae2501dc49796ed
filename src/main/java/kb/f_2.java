package kb;

import java.security.GeneralSecurityException;

/** Makes a security engine instance. */
public interface f_2 {
    Object getInstance() throws GeneralSecurityException;
}
